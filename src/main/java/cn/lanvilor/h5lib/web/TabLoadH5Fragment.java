/*
 * Shows a web page as a fragment and exposes one method to the page's JavaScript that returns the
 * user id. newFullInstance stores every value in the fragment arguments, and onCreateView reads
 * them back when it builds the WebView.
 */
package cn.lanvilor.h5lib.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 整页网页标签；网页可通过名为 jsMethodName 的对象取得用户 id
 */
public class TabLoadH5Fragment extends Fragment {

    public static TabLoadH5Fragment newFullInstance(String url, String title, String jsMethodName, String userId) {
        TabLoadH5Fragment fragment = new TabLoadH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("jsMethodName", jsMethodName);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newFullInstance.
        Bundle arg = requireArguments();
        WebView webView = new WebView(requireContext());
        // JavaScript has to be on, or the page cannot call the injected object.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String userId = arg.getString("userId");
        // The page reaches this object under the name passed as jsMethodName. Only methods marked
        // @JavascriptInterface are visible to it, which here is just getUserId returning the
        // captured id.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getUserId() {
                return userId;
            }
        }, arg.getString("jsMethodName"));
        webView.loadUrl(arg.getString("url"));
        return webView;
    }
}
