/*
 * Maps each supported HTTP verb to the string given to setRequestMethod.
 */
package com.quariren.http;

public enum HttpMethod{
        POST("POST"), GET("GET");

        private String value;

        private HttpMethod(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
}
