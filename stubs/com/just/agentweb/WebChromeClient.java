// Stand-in for AgentWeb (com.just.agentweb): the browser-chrome callbacks, as Android's WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
