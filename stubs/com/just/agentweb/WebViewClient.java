// Stand-in for AgentWeb (com.just.agentweb): the page-loading callbacks, as Android's WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
