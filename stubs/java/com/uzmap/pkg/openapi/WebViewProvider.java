// Stand-in for com.uzmap.pkg.openapi.WebViewProvider (APICloud app engine).
package com.uzmap.pkg.openapi;

/** The page (web view) a request came from. */
public interface WebViewProvider {
}
