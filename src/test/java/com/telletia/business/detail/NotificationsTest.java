/*
 * Tests the notifications screen. Other users' actions are posted over HTTP straight to the test
 * server, so the server's own routes write the notifications. The direct splitt is the exception:
 * it is added through backend.Notifications. Beta then signs in and opens the screen from the home
 * toolbar's action_cart item. The tests check the row texts, newest first, and deletion by swipe
 * and by "delete all" with its confirm dialog. They also check that accept and reject reload the
 * list with the buttons hidden and update the store.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentNotificationsBinding;
import com.telletia.business.databinding.RowNotificationsBinding;
import com.telletia.business.fragment.BusinessNotificationsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Notifications;

/** Notifications made by other users' actions; delete by swipe or all; accept and reject. */
public class NotificationsTest extends DetailTestSupport {

    /** Another user's call to the stand-in (as their own app would make it); returns the reply's message. */
    private String call(JsonObject user, String path, JsonObject body) throws Exception {
        // The request goes to the server directly, bypassing the app, so the action is made as
        // another user while Beta's app session is left alone.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // A token newly issued for that user makes the server treat the call as theirs.
        http.setRequestProperty("AUTHTOKEN", server.store.issueToken(user));
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // readAllBytes needs Java 9 or later.
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = new com.google.gson.JsonParser().parse(reply).getAsJsonObject();
        // Passing the reply as the assertion message shows the full body when the response code is
        // not 200.
        assertEquals(reply, 200, json.get("response_code").getAsInt());
        return json.get("message").getAsString();
    }

    private static JsonObject fields(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Every value is sent as a string: an int id 5, or a JsonPrimitive holding 5, both
            // become "5".
            json.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return json;
    }

    /** Opens the notifications from the home screen's bell. */
    private FragmentNotificationsBinding openNotifications(HomeActivity home) {
        // The toolbar menu is inflated after the activity starts, so the item is waited for before
        // it is clicked.
        waitFor("the home menu", () -> home.toolbarBinding.toolbar.getMenu().findItem(R.id.action_cart) != null);
        shadowOf(home).clickMenuItem(R.id.action_cart);
        waitFor("notifications", () -> current(home) instanceof BusinessNotificationsFragment);
        return DataBindingUtil.findBinding(current(home).getView());
    }

    private static RowNotificationsBinding row(RecyclerView list, int position) {
        // The row must be laid out before its holder can be found, so this waits for it.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(RowNotificationsBinding row) {
        return row.tvName.getText() + ": " + row.tvNotificationContent.getText();
    }

    /** What a left swipe on the row does: the list's swipe helper is told. */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, so the decorations are searched
        // to find it.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The helper's callback is private, so reflection reaches it; calling onSwiped
                // with LEFT acts as a finished left swipe.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                return;
            }
        }
        // A list with no swipe helper fails the test.
        throw new AssertionError("no swipe helper");
    }

    @Test
    public void othersActionsAreListedAndDeletedOneBySwipeThenAll() throws Exception {
        JsonObject acme = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject beta = addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject cora = addConsumer("Cora Diaz", "cora@mail.test");
        JsonObject splitt = addSplitt(beta, 600, "answer_type", "Yes/No");
        // The follow, like and comment calls are made in that order, so newest first the rows are:
        // comment at 0, like at 1, follow at 2.
        call(acme, "followUnfollow", fields("follow_to", beta.get("user_id"), "follow_by", acme.get("user_id")));
        call(acme, "likeSplitt", fields("splitt_id", splitt.get("splitt_id")));
        call(cora, "commentSplitt", fields("splitt_id", splitt.get("splitt_id"), "comment", "Love it"));
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentNotificationsBinding b = openNotifications(home);
        waitFor("the list", () -> b.rvNotification.getAdapter().getItemCount() == 3);
        assertEquals("Cora Diaz: Cora Diaz commented on your splitt.", text(row(b.rvNotification, 0)));
        assertEquals("Acme Bakery: Acme Bakery liked your splitt.", text(row(b.rvNotification, 1)));
        assertEquals("Acme Bakery: Acme Bakery started following you.", text(row(b.rvNotification, 2)));
        // A plain notification like a comment has no accept or reject buttons.
        assertEquals(View.GONE, row(b.rvNotification, 0).llAcceptRejectButtons.getVisibility());
        assertEquals(home.getString(R.string.delete_all), home.toolbarBinding.tvRight.getText().toString());

        // Swiping row 1 removes the like notification both from the list and from the store.
        swipeLeft(b.rvNotification, 1);
        waitFor("the row gone", () -> b.rvNotification.getAdapter().getItemCount() == 2);
        assertEquals(2, server.store.table("notifications").size());
        assertTrue(server.store.where("notifications", n -> n.get("type").getAsString().equals("like")).isEmpty());

        // The toolbar's right text acts as "delete all" and asks for confirmation; OK empties both
        // the list and the table.
        home.toolbarBinding.tvRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor("all gone", () -> b.rvNotification.getAdapter().getItemCount() == 0);
        assertTrue(server.store.table("notifications").isEmpty());

        // Opened again, the screen says there are none.
        home.onBackPressed();
        FragmentNotificationsBinding again = openNotifications(home);
        waitFor("the empty text", () -> again.tvNoNotifications.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.rvNotification.getVisibility());
        assertEquals("", home.toolbarBinding.tvRight.getText().toString());
    }

    @Test
    public void groupInviteIsAcceptedAndDirectSplittRejected() throws Exception {
        JsonObject acme = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject beta = addBusiness("Beta Books", "beta@books.test", "secret123");
        int betaId = beta.get("user_id").getAsInt();
        // Creating a group with Beta as a member makes the server write an invite notification for
        // Beta.
        call(acme, "createGroup", fields("group_name", "Bakers", "member_id", betaId, "type", "business"));
        // A private splitt sent to Beta: stored with its recipient and announced as the splitt area does.
        JsonObject splitt = addSplitt(acme, 600, "answer_type", "Yes/No");
        // Listing Beta as the only recipient makes the splitt private to Beta.
        JsonArray recipients = new JsonArray();
        recipients.add(betaId);
        splitt.add("_recipients", recipients);
        // The direct_split notification is added here rather than through a route. The splitt id
        // links it to its splitt; the last argument is passed as null.
        Notifications.add(server.store, betaId, acme, "direct_split", "Acme Bakery sent you a splitt.",
                splitt.get("splitt_id").getAsInt(), null);
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentNotificationsBinding b = openNotifications(home);
        waitFor("the list", () -> b.rvNotification.getAdapter().getItemCount() == 2);
        // The direct splitt was announced after the invite, so it is row 0.
        RowNotificationsBinding direct = row(b.rvNotification, 0);
        RowNotificationsBinding invite = row(b.rvNotification, 1);
        assertEquals("Acme Bakery: Acme Bakery invited you to join the group Bakers.", text(invite));
        assertEquals(View.VISIBLE, invite.llAcceptRejectButtons.getVisibility());
        assertEquals(View.VISIBLE, direct.llAcceptRejectButtons.getVisibility());

        // Accepting must add Beta to the group's members; the reloaded invite row must hide its
        // buttons.
        invite.tvAccept.performClick();
        waitFor("the reply", () -> "You have joined the group".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reload", () -> row(b.rvNotification, 1).llAcceptRejectButtons.getVisibility() == View.GONE);
        JsonObject group = server.store.table("groups").values().iterator().next();
        // The member check looks for Beta's id in the JSON text of the "_members" array.
        assertTrue(group.getAsJsonArray("_members").toString().contains(String.valueOf(betaId)));

        // Rejecting the direct splitt must hide its buttons, empty the splitt's recipients, and
        // keep the direct_split notification in the store with approval_status 0.
        row(b.rvNotification, 0).tvReject.performClick();
        waitFor("the reload", () -> row(b.rvNotification, 0).llAcceptRejectButtons.getVisibility() == View.GONE);
        assertEquals(0, splitt.getAsJsonArray("_recipients").size());
        assertFalse(server.store.where("notifications", n -> n.get("type").getAsString().equals("direct_split")
                && n.get("approval_status").getAsInt() == 0).isEmpty());
    }
}
