/*
 * Drives the app's start under Robolectric, with each test beginning from App.reset() and
 * App.launch() and then reading the dialog that ShadowDialog recorded last. The first test agrees
 * to the consent dialog, lets App.pass(1600) run the splash and checks that the next activity
 * hosts a LoginFragment, then relaunches to check that no dialog appears the second time. The
 * second test clicks the privacy link in the dialog text and checks the URL that the resulting
 * WebFragment's WebView loaded.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uni.UNI8AB9E0E.dialog.AgreementDialog;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * The start: privacy consent, then the login screen for a logged-out user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        App.reset();
    }

    @Test
    public void firstStartAsksConsentThenShowsLoginAndSecondStartDoesNot() {
        App.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // The agreement is stored in MyPreferences; the second launch below relies on it to skip
        // the dialog.
        assertTrue(MyPreferences.getInstance(dialog.getContext()).hasFirstAgreePrivacyAgreement());
        App.pass(1600);
        WtoolBarFragmentActivity host = App.next();
        assertTrue(App.fragment(host) instanceof LoginFragment);

        // Clears the dialog Robolectric recorded as latest, so the assertNull below reflects only
        // the second launch and not the dialog that was already agreed to.
        ShadowDialog.reset();
        App.launch();
        assertNull(ShadowDialog.getLatestDialog());
        App.pass(1600);
        assertTrue(App.fragment(App.next()) instanceof LoginFragment);
    }

    @Test
    public void privacyLinkInConsentDialogOpensWebPage() {
        App.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Characters 56 to 62 of the dialog text must be exactly 《隐私政策》, six characters, so the
        // link wording stays where the test expects it; the span clicked next is the first
        // ClickableSpan found in the text.
        assertEquals("《隐私政策》", content.getText().subSequence(56, 62).toString());
        links[0].onClick(content);

        WtoolBarFragmentActivity host = App.next();
        WebFragment web = App.fragment(host);
        WebView view = web.getView().findViewById(R.id.web);
        assertEquals("http://www.privacy-host.example/yin.html", shadowOf(view).getLastLoadedUrl());
    }
}
