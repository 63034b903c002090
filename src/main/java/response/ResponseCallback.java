package response;

/**
 * Receives a parsed response, or the exception that parsing or handling it threw.
 */
public interface ResponseCallback {
    void onResult(Object result);

    void onFailure(Exception e);
}
