/*
 * Identifies an API together with its options; two keys are equal and hash alike when both the api
 * and the options compare equal.
 */
package unnamed;

public final class ApiKey<O extends Api.Options> {
  private O options;
  private Api<O> api;

  public ApiKey(Api<O> api, O options) {
    this.api = api;
    this.options = options;
  }

  public String getApiName() {
    return api.getName();
  }

  public Api.ClientKeyBase<?> getClientKey() {
    return api.getClientKey();
  }

  /**
   * The same instance is equal and any non-ApiKey is not; otherwise api and options must both
   * match, in step with hashCode.
   */
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (!(o instanceof ApiKey)) {
        result = false;
      } else {
        ApiKey keyCheck = (ApiKey) o;
        if (!Objects.equal(api, keyCheck.api) || !Objects.equal(options, keyCheck.options)) {
          result = false;
        }
      }
    }
    return result;
  }

  public int hashCode() {
    return Objects.hashCode(api, options);
  }
}
