// Stand-in for the AgentWeb library's permission interceptor callback.
package com.just.agentweb;

public interface PermissionInterceptor {

    /** Returns true to intercept the permission request for the url. */
    boolean intercept(String url, String[] permissions, String action);
}
