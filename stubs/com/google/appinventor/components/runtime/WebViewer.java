// Stand-in for the blocks runtime's WebViewer: a WebView in its container that raises
// ProgressChanged as pages load.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
    private final WebView view;

    public WebViewer(ComponentContainer container) {
        super(container);
        // JavaScript stays at WebView's default, off, in this stub; App Inventor's WebViewer turns
        // it on.
        view = new WebView(container.$context());
        // Links open inside the viewer.
        view.setWebViewClient(new WebViewClient());
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                ProgressChanged(progress);
            }
        });
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void GoToUrl(String url) {
        view.loadUrl(url);
    }

    public boolean CanGoBack() {
        return view.canGoBack();
    }

    public void GoBack() {
        if (view.canGoBack()) {
            view.goBack();
        }
    }

    public void ProgressChanged(int progress) {
        EventDispatcher.dispatchEvent(this, "ProgressChanged", progress);
    }
}
