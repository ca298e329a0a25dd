/*
 * Robolectric covers the "My Splitts" screen, which lists pro and survey categories, each with an
 * editable question set that can be saved. It also covers building new splitts from those saved
 * categories on the "Add" form. The first two tests fill an editor for a category, hand its result
 * back to the home screen and wait for the list to reload. They then reopen the editor to find the
 * values kept. The third test seeds saved questions directly into the store. It posts one pro
 * splitt, which reaches a nearby consumer by radius, and one survey, which reaches a follower
 * picked by hand. The helpers open the list and wait for its four categories, fetch a row or null
 * if it is not yet laid out, and fill the four answer boxes.
 */
package com.telletia.business.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.AddQuestionProSplittActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.IndividualGroupActivity;
import com.telletia.business.activity.SurveyQuestionActivity;
import com.telletia.business.databinding.ActivityAddQuestionProSplittBinding;
import com.telletia.business.databinding.ActivitySurveyQuestionBinding;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.databinding.FragmentProSplittBinding;
import com.telletia.business.databinding.LayoutAddCategoryBinding;
import com.telletia.business.databinding.LayoutCellProSplittBinding;
import com.telletia.business.fragment.ProSplittFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Pro splitts and surveys: the question sets on "My Splitts", and splitts made from saved categories. */
public class ProSplittTest extends SplittFormSupport {

    @Test
    public void aProQuestionSetIsWrittenComesBackFilledAndItsCategorySaved() {
        JsonObject me = business();
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProSplittBinding list = openMySplitts(home);
        // Row 0 is "Customer Service", whose id later appears in the saved record as category_id
        // "1".
        LayoutCellProSplittBinding row = row(list, 0);
        assertEquals("Customer Service", row.tvCategory.getText().toString());
        // Saving before any question set exists is refused: a toast asks for the questionnaire and
        // the box stays unticked.
        row.cbSave.performClick();
        assertEquals(home.getString(R.string.add_pro_splitt_questionaire), ShadowToast.getTextOfLatestToast());
        assertFalse(row.cbSave.isChecked());

        row.tvCustomize.performClick();
        AddQuestionProSplittActivity editor = follow(home, AddQuestionProSplittActivity.class);
        ActivityAddQuestionProSplittBinding form = DataBindingUtil.findBinding(editor.findViewById(R.id.btnDone));
        assertEquals("Were you happy with our service today?", form.tvQuestion.getText().toString());
        form.etQuestion.setText("Did you enjoy your visit?");
        // The first four answers go to the side shown at first, and tapping tvNo switches the
        // boxes to the other side. The reopened editor shows "Waiting" after tvNo, which proves
        // both sides were kept.
        answers(form, "Staff", "Speed", "Price", "Taste");
        form.tvNo.performClick();
        answers(form, "Waiting", "Noise", "Price", "Taste");
        // The timeline spinner loads asynchronously, so the selection waits until it has more than
        // one row.
        waitFor("the timelines", () -> count(form.spinnerTimeline) > 1);
        select(form.spinnerTimeline, 4);
        // The reload replaces the list's adapter, so keeping the old one lets the wait below tell
        // a fresh list from the stale one.
        RecyclerView.Adapter<?> before = list.recyclerView.getAdapter();
        form.btnDone.performClick();
        returnResult(home, editor);

        waitFor("the reload", () -> list.recyclerView.getAdapter() != before && row(list, 0) != null);
        row(list, 0).cbSave.performClick();
        waitFor("the save", () -> "Category saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one pro_saved record is expected, so the first value is the one this save wrote.
        JsonObject saved = server.store.table("pro_saved").values().iterator().next();
        assertEquals("1", Store.text(saved, "category_id"));
        assertEquals(Store.text(me, "user_id"), Store.text(saved, "user_id"));

        row(list, 0).tvCustomize.performClick();
        AddQuestionProSplittActivity again = follow(home, AddQuestionProSplittActivity.class);
        ActivityAddQuestionProSplittBinding filled = DataBindingUtil.findBinding(again.findViewById(R.id.btnDone));
        assertEquals("Did you enjoy your visit?", filled.etQuestion.getText().toString());
        // Timeline position 4 comes back as "24 Hours", the same mapping the create form uses.
        assertEquals("24 Hours", filled.tvTimelineText.getText().toString());
        filled.tvNo.performClick();
        assertEquals("Waiting", filled.etAnswerOne.getText().toString());
    }

    @Test
    public void aSurveyQuestionSetIsWrittenAndComesBackFilled() {
        business();
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProSplittBinding list = openMySplitts(home);
        // The survey tab lists three categories instead of the four pro ones.
        list.tvSurvey.performClick();
        waitFor("the survey categories", () -> list.recyclerView.getChildCount() == 3);
        row(list, 1).tvCustomize.performClick();
        SurveyQuestionActivity editor = follow(home, SurveyQuestionActivity.class);
        ActivitySurveyQuestionBinding form = DataBindingUtil.findBinding(editor.findViewById(R.id.btnDone));
        form.etAnswerOne.setText("The staff were friendly.");
        // With only the first answer filled, posting is refused with the prompt for question two,
        // and nothing is saved.
        form.btnDone.performClick();
        assertEquals(home.getString(R.string.please_enter_question_two), ShadowToast.getTextOfLatestToast());
        form.etAnswerTwo.setText("The shop was clean.");
        form.etAnswerThree.setText("Prices were fair.");
        form.etAnswerFour.setText("I found what I wanted.");
        form.etAnswerFive.setText("I would come back.");
        form.cbAnonymousAnswering.setChecked(true);
        waitFor("the timelines", () -> count(form.spinnerTimeline) > 1);
        // Timeline position 5 comes back as "3 Days" when the editor is reopened.
        select(form.spinnerTimeline, 5);
        RecyclerView.Adapter<?> before = list.recyclerView.getAdapter();
        form.btnDone.performClick();
        returnResult(home, editor);

        waitFor("the reload", () -> list.recyclerView.getAdapter() != before && row(list, 1) != null);
        row(list, 1).tvCustomize.performClick();
        SurveyQuestionActivity again = follow(home, SurveyQuestionActivity.class);
        ActivitySurveyQuestionBinding filled = DataBindingUtil.findBinding(again.findViewById(R.id.btnDone));
        assertEquals("I would come back.", filled.etAnswerFive.getText().toString());
        assertTrue(filled.cbAnonymousAnswering.isChecked());
        assertEquals("3 Days", filled.tvTimelineText.getText().toString());
    }

    @Test
    public void proSplittsAndSurveysAreMadeFromSavedCategories() {
        JsonObject me = business();
        // This consumer sits close to the business address at 40.0, -74.0 but does not follow it.
        // The fan is a follower far away, which separates the radius case from the follower case.
        JsonObject near = consumer("Near By", "40.01", "-74.01");
        JsonObject fan = consumer("Fan One", "45.0", "-70.0");
        follows(fan, me);
        reward(me, "Free coffee");
        // The business saves one pro question for category 2 and one survey question for category
        // 11, so each type's category list has one row.
        question(me, "2", "pro", "Would you buy it again?");
        question(me, "11", "survey", "The staff were friendly.");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");

        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectCategory, 1);
        // Splitt type position 2 yields a "pro" splitt and position 3 a "survey", as the stored
        // type fields show.
        select(form.spinnerSplittType, 2);
        waitFor("the saved pro categories", () -> form.rvCategory.getChildCount() == 1);
        LayoutAddCategoryBinding category = DataBindingUtil.findBinding(form.rvCategory.getChildAt(0));
        assertEquals("Product Quality", category.cbCategory.getText().toString());
        category.cbCategory.performClick();
        // With a radius, the pro splitt reaches the nearby consumer and not the distant follower,
        // as the recipients check confirms.
        form.etSplittRadius.setText("10");
        select(form.spinnerSelectReward, 1);
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("One per visit");
        form.btnPost.performClick();
        waitFor("the pro post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject pro = onlySplitt();
        assertEquals("pro", Store.text(pro, "type"));
        assertEquals("Would you buy it again?", Store.text(pro, "question_title"));
        assertEquals("Product Quality", Store.text(pro, "category_name"));
        assertEquals("Free coffee", Store.text(pro, "reward"));
        assertEquals(ids(near), pro.get("_recipients"));

        FragmentCreateBusinessSplittBinding survey = openForm(home);
        select(survey.spinnerSelectCategory, 1);
        select(survey.spinnerSplittType, 3);
        waitFor("the saved survey categories", () -> survey.rvCategory.getChildCount() == 1);
        ((LayoutAddCategoryBinding) DataBindingUtil.findBinding(survey.rvCategory.getChildAt(0))).cbCategory.performClick();
        survey.btnPost.performClick();
        // A survey is refused until at least one follower is chosen, even with a category ticked.
        assertEquals(home.getString(R.string.please_select_at_least_one_follower), ShadowToast.getTextOfLatestToast());
        survey.tvSelectBusiness.performClick();
        IndividualGroupActivity picker = follow(home, IndividualGroupActivity.class);
        RecyclerView rows = picker.findViewById(R.id.rvIndividualGroup);
        // Only the fan follows the business, so the picker shows one row.
        waitFor("the followers", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_row).performClick();
        picker.findViewById(R.id.tvRight).performClick();
        returnResult(home, picker);
        select(survey.spinnerSelectReward, 1);
        pickDate(survey.flSelectRewardExpiry);
        survey.etRewardTerms.setText("One per visit");
        survey.btnPost.performClick();
        waitFor("the survey post", () -> server.store.table("splitts").size() == 2);
        // The survey is read as the store's entry 2, after the pro splitt.
        JsonObject posted = server.store.get("splitts", 2);
        assertEquals("survey", Store.text(posted, "type"));
        assertEquals("4", Store.text(posted, "is_yes_no"));
        // The first survey_one entry carries the question saved for category 11.
        assertEquals("The staff were friendly.", Store.text(posted.getAsJsonArray("survey_one").get(0).getAsJsonObject(), "survey_question"));
        // The survey goes only to the picked follower, not to the nearby consumer.
        assertEquals(ids(fan), posted.get("_recipients"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static FragmentProSplittBinding openMySplitts(HomeActivity home) {
        // Running the looper commits the fragment switch so that findFragmentById returns the list
        // fragment.
        home.findViewById(R.id.llMySplitts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProSplittFragment fragment = (ProSplittFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        FragmentProSplittBinding list = DataBindingUtil.findBinding(fragment.getView());
        // This data yields four pro categories, and the tests rely on rows 0 and 1 existing.
        waitFor("the pro categories", () -> list.recyclerView.getChildCount() == 4);
        return list;
    }

    private static LayoutCellProSplittBinding row(FragmentProSplittBinding list, int position) {
        // Returning null instead of throwing lets wait conditions poll for a row that is not yet
        // laid out.
        return list.recyclerView.getChildCount() <= position ? null
                : DataBindingUtil.findBinding(list.recyclerView.getChildAt(position));
    }

    private static void answers(ActivityAddQuestionProSplittBinding form, String a, String b, String c, String d) {
        // The fields written are those of whichever answer side, yes or no, is showing.
        form.etAnswerOne.setText(a);
        form.etAnswerTwo.setText(b);
        form.etAnswerThree.setText(c);
        form.etAnswerFour.setText(d);
    }
}
