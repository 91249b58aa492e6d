/*
 * Robolectric tests for ChatActivity, the WebView screen that loads the chat page, and for the
 * MainActivity button that opens it. Each test builds a fresh ChatActivity with open() and drives
 * the WebViewClient and WebChromeClient the activity installed, taken from the ShadowWebView, by
 * calling their callbacks directly with hand-built WebResourceRequest and FileChooserParams
 * objects. Outcomes are read from the binding's views, the shadow's record of loads and goBack
 * calls, started intents, and the activity's valueCallback field, which holds a pending
 * file-chooser callback between onShowFileChooser and the picker result.
 */
package com.zenroro.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Must equal the URL ChatActivity loads on start and reloads from the placeholder's button.
     */
    private static final String CHAT_URL = "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID";

    private static ChatActivity open() {
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    /**
     * Only the URL and the main-frame flag vary; every request reports a GET with a user gesture,
     * no redirect and no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Multi-select chooser parameters with one accept type; createIntent builds an
     * ACTION_GET_CONTENT intent, the action the test expects of the launched picker.
     */
    private static WebChromeClient.FileChooserParams params(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[] {type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(type); }
        };
    }

    @Test
    public void chatButtonOpensChatScreenThatLoadsChatPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The action FAB must start ChatActivity; since Robolectric only records started intents,
        // a ChatActivity is then built separately.
        main.binding.actionFab.performClick();
        assertEquals(ChatActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ChatActivity chat = open();
        ShadowWebView web = shadowOf(chat.binding.webView);
        assertEquals(CHAT_URL, web.getLastLoadedUrl());
        // The indicator shows while loading; onPageFinished is called by hand because no page
        // really loads, and it must hide the indicator.
        assertEquals(View.VISIBLE, chat.binding.progressIndicator.getVisibility());
        web.getWebViewClient().onPageFinished(chat.binding.webView, CHAT_URL);
        assertEquals(View.GONE, chat.binding.progressIndicator.getVisibility());
    }

    @Test
    public void chatHostLinksStayInsideWebLinksGoOutOthersAreDropped() {
        ChatActivity chat = open();
        WebView view = chat.binding.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        ShadowActivity shadow = shadowOf(chat);

        // Returning false lets the WebView load the URL itself: the chat host and its subdomains
        // match in any letter case and start no intent.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://tawk.to/chat/x", true)));
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://Embed.Tawk.To/a", true)));
        assertNull(shadow.getNextStartedActivity());

        // A host that merely ends with the same letters, with no dot before them, counts as
        // outside; outside http and https links return true and leave as ACTION_VIEW intents,
        // sub-frame requests included.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://xtawk.to/a", true)));
        Intent out = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("https://xtawk.to/a"), out.getData());
        assertTrue(client.shouldOverrideUrlLoading(view, request("http://example.com/", false)));
        assertEquals(Uri.parse("http://example.com/"), shadow.getNextStartedActivity().getData());

        // Other schemes such as mailto and intent are consumed with true but start nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:help@example.com", true)));
        assertTrue(client.shouldOverrideUrlLoading(view, request("intent://x#Intent;end", true)));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void mainFrameErrorShowsPlaceholderWhoseButtonLoadsAgain() {
        ChatActivity chat = open();
        WebView view = chat.binding.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();

        // An error on a sub-resource, here an image, leaves the page visible; the error object is
        // null, so the path under test must decide from the request alone.
        client.onReceivedError(view, request("https://tawk.to/a.png", false), null);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, chat.binding.placeholder.getVisibility());

        // Loading another URL first changes the last loaded URL, so the later check proves the
        // button reloads CHAT_URL rather than whatever was loaded last.
        view.loadUrl("https://tawk.to/chat/other");
        client.onReceivedError(view, request("https://tawk.to/chat/other", true), null);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.GONE, chat.binding.progressIndicator.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.placeholder.getVisibility());

        // Retry restores the loading state: WebView and progress indicator visible, placeholder
        // hidden.
        chat.binding.actionButton.performClick();
        assertEquals(CHAT_URL, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.progressIndicator.getVisibility());
        assertEquals(View.GONE, chat.binding.placeholder.getVisibility());
    }

    @Test
    public void backGoesBackInPageHistoryElseCloses() {
        ChatActivity chat = open();
        ShadowWebView web = shadowOf(chat.binding.webView);
        // setCanGoBack sets what the shadow answers to canGoBack: with history back calls goBack
        // once, without it the activity finishes and the goBack count stays at 1.
        web.setCanGoBack(true);
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(chat.isFinishing());

        web.setCanGoBack(false);
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void fileUploadOpensChooserAndHandsBackPickedFiles() {
        ChatActivity chat = open();
        WebView view = chat.binding.webView;
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        ShadowActivity shadow = shadowOf(chat);
        List<Uri[]> got = new ArrayList<>();
        // Each answer is appended to got, so the list records answers in order, with null entries
        // for cancelled or superseded requests.
        ValueCallback<Uri[]> callback = got::add;
        Uri a = Uri.parse("content://picked/a");
        Uri b = Uri.parse("content://picked/b");

        // Several files come back through ClipData.
        assertTrue(chrome.onShowFileChooser(view, callback, params("image/*")));
        // The activity holds the callback until the result arrives and clears it once it has
        // answered.
        assertSame(callback, chat.valueCallback);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Several files come back as ClipData items and are handed over in clip order.
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        Intent several = new Intent();
        several.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, several);
        assertArrayEquals(new Uri[] {a, b}, got.get(0));
        assertNull(chat.valueCallback);

        // A new request first settles an unanswered one with null; one file comes back as data.
        assertTrue(chrome.onShowFileChooser(view, callback, params("text/*")));
        // A second request before any result answers the first callback with null, so got.get(1)
        // is null; each request launched its own picker.
        assertTrue(chrome.onShowFileChooser(view, callback, params("application/pdf")));
        assertNull(got.get(1));
        // Drops the superseded request's picker intent so the next pop is the current one.
        shadow.getNextStartedActivityForResult();
        picker = shadow.getNextStartedActivityForResult().intent;
        // A single file arrives as the result's data with no ClipData and is handed over as a
        // one-element array.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(a));
        assertArrayEquals(new Uri[] {a}, got.get(2));

        // Cancelling hands back null.
        assertTrue(chrome.onShowFileChooser(view, callback, params("audio/*")));
        picker = shadow.getNextStartedActivityForResult().intent;
        // Cancelling with null data answers null and clears the pending callback, making four
        // answers in all: the pair, the null from replacement, the single file and the cancel.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(4, got.size());
        assertNull(got.get(3));
        assertNull(chat.valueCallback);
    }
}
