/*
 * Drives the first screens under Robolectric. In the first test the launched splash must not start
 * another screen within 1.5 s, must be finishing by 3 s, and must hand over to the consent screen.
 * That screen's texts must include the app name and one sentence naming both documents. The second
 * test starts the consent screen directly and clicks the span ending in "Privacy Policy". It then
 * checks that the next screen loads the bundled English asset while the consent screen stays open.
 */
package com.evritix.zrun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.evritix.zrun.R;
import com.evritix.zrun.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

/** J02–J04: the splash, the privacy consent and the web page its links open. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Screens.processStart();
    }

    @Test
    public void firstStartShowsThePrivacyConsentAfterTheCountdown() {
        Activity welcome = Screens.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // The countdown is checked in two 1500 ms halves. After the first half no next screen may
        // exist yet; after the second (3 s in all) the splash must be finishing.
        Screens.wait(Duration.ofMillis(1500));
        assertNull("left before the countdown ended", Screens.next());
        Screens.wait(Duration.ofMillis(1500));
        assertTrue(welcome.isFinishing());
        Activity privacy = Screens.next();
        assertTrue(String.valueOf(privacy), privacy instanceof PrivacyPolicyActivity);
        List<String> texts = Screens.texts(privacy);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.app_name)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Privacy Policy") && t.contains("Service Agreement")));
    }

    @Test
    public void thePrivacyPolicyLinkOpensItsPageInTheWebScreen() throws Exception {
        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) Screens.start(
                new Intent(app, PrivacyPolicyActivity.class));
        TextView consent = privacy.findViewById(R.id.describe_tv);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        ClickableSpan policy = links[0];
        // Both links live in one text, so the policy link is chosen by the words its span covers
        // rather than by order. links[0] stays only if no span ends with "Privacy Policy".
        for (ClickableSpan link : links) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().endsWith("Privacy Policy")) policy = link;
        }
        policy.onClick(consent);

        Activity web = Screens.next();
        assertTrue(web instanceof WebViewActivity);
        WebView page = web.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the requested URL instead of rendering it, so the
        // check is on what was asked to load.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/PrivacyPolicy_en.html", url);
        // The asset is also opened, to show that the URL names a file that exists and holds HTML.
        try (InputStream in = app.getAssets().open("PrivacyPolicy_en.html")) {
            assertTrue(new String(in.readAllBytes()).contains("<html"));
        }
        // The web page opens on top of the consent screen, which must stay alive so the user
        // returns to it.
        assertFalse(privacy.isFinishing());
    }
}
