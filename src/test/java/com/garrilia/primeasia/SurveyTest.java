/*
 * Tests the survey path against the test server: the question list, voting, a refused second vote,
 * the results screen with its share button, and the error toasts. openFirstQuestion loads the
 * list, taps the first row and brings up whichever screen that tap started. A vote sent straight
 * through ApiService beforehand makes the server treat the device as having answered, so the tap
 * opens the results instead.
 */
package com.garrilia.primeasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SurveyTest extends AppTest {

    /**
     * The list's controller is kept in a field so a test can pause and resume that same list
     * later.
     */
    private ActivityController<ListOfQuestions> list;

    // the survey list, loaded from the server, and its first question tapped
    private <T extends android.app.Activity> T openFirstQuestion(Class<T> screen) throws Exception {
        list = Robolectric.buildActivity(ListOfQuestions.class).setup();
        // Questions load in the background, so the looper runs until the first row exists before
        // it is tapped.
        waitUntil(() -> list.get().recycler.getChildCount() > 0);
        list.get().recycler.getChildAt(0).performClick();
        return next(list.get(), screen);
    }

    @Test
    public void listShowsEachQuestionAndATapOpensItsVote() throws Exception {
        AnswerListing vote = openFirstQuestion(AnswerListing.class);
        assertEquals(2, list.get().recycler.getChildCount());
        View row = list.get().recycler.getChildAt(1);
        assertEquals("Which programme do you like most?", text(row, R.id.questions_english));
        assertEquals("ਤੁਹਾਨੂੰ ਕਿਹੜਾ ਪ੍ਰੋਗਰਾਮ ਸਭ ਤੋਂ ਵੱਧ ਪਸੰਦ ਹੈ?", text(row, R.id.questions_punjabi));
        assertEquals(Arrays.asList("11", "12", "13"), vote.optionIds);
        // AppTest stores DEVICE as the ANDROID_ID, and the same value must come through to the
        // vote screen.
        assertEquals(DEVICE, vote.deviceId);
    }

    @Test
    public void voteIsSentOnlyWithAnOptionAndTheListReloadsAnswered() throws Exception {
        AnswerListing vote = openFirstQuestion(AnswerListing.class);
        // With no row tapped yet, submitting must only toast a request to choose first.
        vote.submitButton.performClick();
        assertEquals("Select your answer first", ShadowToast.getTextOfLatestToast());

        vote.recycler.getChildAt(1).performClick();
        vote.submitButton.performClick();
        waitUntil(vote::isFinishing);
        assertTrue(vote.isFinishing());

        // back on the list, it starts itself again and the question now opens its results
        list.pause().resume();
        assertTrue(list.get().isFinishing());
        ListOfQuestions reloaded = next(list.get(), ListOfQuestions.class);
        waitUntil(() -> reloaded.recycler.getChildCount() > 0);
        reloaded.recycler.getChildAt(0).performClick();
        AnswerListStatus results = next(reloaded, AnswerListStatus.class);
        // With one vote in total, all of it for "12", the percentages read 0, 100 and 0 in option
        // order, and "12" is the device's answer.
        assertEquals(Arrays.asList("0", "100", "0"), results.percentages);
        assertEquals(Arrays.asList("12"), results.answerIds);
    }

    @Test
    public void aSecondVoteIsRefusedAndTheScreenStays() throws Exception {
        AnswerListing vote = openFirstQuestion(AnswerListing.class);
        // Voting "11" directly first means the screen's own send for "12" is refused as a second
        // vote.
        ApiClient.getClient().create(ApiService.class).submitAnswer("1", "11", DEVICE).execute();
        vote.recycler.getChildAt(1).performClick();
        vote.submitButton.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("You have already answered this question", ShadowToast.getTextOfLatestToast());
        // Pointing the base URL at "none/" makes the next send fail with a 404 toast. Neither
        // failure may close the screen.
        AppConfig.setBaseUrl(server.url() + "none/");
        vote.submitButton.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertFalse(vote.isFinishing());
    }

    @Test
    public void resultsShowPercentagesAndShareNeedsStoragePermission() throws Exception {
        // The vote for "13" is sent before the list loads, so the first question opens its
        // results.
        ApiClient.getClient().create(ApiService.class).submitAnswer("1", "13", DEVICE).execute();
        AnswerListStatus results = openFirstQuestion(AnswerListStatus.class);
        assertEquals("Do you watch Lumen Media TV every day?", results.englishQuestionView.getText().toString());
        assertEquals("ਕੀ ਤੁਸੀਂ ਹਰ ਰੋਜ਼ Lumen Media TV ਦੇਖਦੇ ਹੋ?", results.punjabiQuestionView.getText().toString());
        // Row 2 is option "13", "Sometimes", which holds the only vote and so shows 100%.
        View chosen = results.answerRecycler.getChildAt(2);
        assertEquals("Sometimes", text(chosen, R.id.option_english));
        assertEquals("100%", text(chosen, R.id.option_percentage));

        // The first share click only asks for storage permission. A second click while it is still
        // not granted must show the declined dialog.
        results.findViewById(R.id.btn_share).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(results).getLastRequestedPermission().requestedPermissions[0]);
        results.findViewById(R.id.btn_share).performClick();
        assertEquals("Storage Permission declined in the app settings.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        results.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(results).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I voted"));
    }

    @Test
    public void aServerErrorOrAnUnreachableServerIsShown() throws Exception {
        AppConfig.setBaseUrl(server.url() + "none/");
        Robolectric.setupActivity(ListOfQuestions.class);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        // With the server stopped, the connection fails and the toast names ConnectException.
        server.stop();
        Robolectric.setupActivity(ListOfQuestions.class);
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }
}
