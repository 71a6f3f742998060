/*
 * Receives a request's outcome: response text on success, error text otherwise.
 */
package com.belvovio.omk.http;

public interface HttpHandler {

    public void requestSuccess(String response);

    public void requestError(String error);

}
