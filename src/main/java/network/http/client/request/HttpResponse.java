package network.http.client.request;

/**
 * The answer HttpClient hands to a callback: result is the response body.
 */
public class HttpResponse<T> {
    public T result;
}
