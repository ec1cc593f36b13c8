// Stand-in for xUtils 2 (com.lidroid.xutils): the HTTP methods a request can use.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
