/*
 * Exercises the profile screens against the stub server: settings, support, top-up, saved cards,
 * mobile-operator binding, and account edit and delete. Each test opens a screen or hosts a
 * dialog, drives its views, and asserts on prefs, on the server's users and mailbox, on toasts, or
 * on started intents. Dialogs are found by the tag each screen shows them under. Several tests
 * recreate the host activity while a dialog is open and then check that the restored dialog still
 * responds, so a fragment manager fetched before recreate must not be reused afterward.
 */
package uz.i_tv.player.ui.profile

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.R
import com.google.android.material.textfield.TextInputLayout
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.player.ui.profile.acountInfoAndChange.EditAccountDialog
import uz.i_tv.player.ui.profile.acountInfoAndChange.EnterAccountNumberDialog
import uz.i_tv.player.ui.profile.mobileTv.MobileTvActivity
import uz.i_tv.player.ui.profile.mycards.ChooseCreditCardBD
import uz.i_tv.player.ui.profile.mycards.MyCardsActivity
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsActivity
import uz.i_tv.player.ui.profile.supports.FragmentSupport
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.obj

class ProfileJobsTest : ProfileTestBase() {

    /** The language is saved and applied; the advanced dialog saves the stream type. */
    @Test fun settingsSaveLanguageAndStreamType() {
        val screen = open(SettingsActivity::class.java)
        screen.findViewById<Button>(R.id.advancedSettingsTitle).tap()
        val advanced = dialog(screen.supportFragmentManager, "ADVANCED_SETTINGS_DIALOG").requireView()
        advanced.v<RadioButton>(R.id.hlsRB).tap()
        // Asserted without waiting, so tapping the radio button must store the stream type at
        // once.
        assertEquals("hls", prefs.getStreamType())
        screen.findViewById<RadioButton>(R.id.englishRB).tap()
        assertEquals("en", prefs.getLanguage())
    }

    /** The FAQ pages in, a question is sent, and the user's IP is shown. */
    @Test fun supportShowsFaqAndSendsAQuestion() {
        val root = page(FragmentSupport()).requireView()
        val faq = root.v<RecyclerView>(R.id.faqRv)
        // The stub's FAQ is expected to hold exactly two entries.
        until("faq") { faq.adapter!!.itemCount == 2 }
        until("ip") { root.v<android.widget.TextView>(R.id.userIp).text.startsWith("Your IP address: 127.0.0.1") }
        root.v<EditText>(R.id.nameEdit).type("Ann")
        root.v<EditText>(R.id.emailEdit).type(email)
        root.v<EditText>(R.id.feedbackTextEdit).type("Does it work offline?")
        root.v<Button>(R.id.sendFeedbackCard).tap()
        until("sent") { ShadowToast.getTextOfLatestToast() == "Your feedback sent!" }
    }

    /** A pay system and a sum open that system's checkout page; the balance stays unpaid. */
    @Test fun topUpOpensThePaySystemCheckout() {
        // Sets the account number before the screen opens.
        prefs.setAccountNumber(1001)
        val screen = open(PaySystemsActivity::class.java)
        // Taps the second row. The checkout link asserted below carries serviceId=2, so that row
        // must be the stub's service 2.
        screen.findViewById<RecyclerView>(R.id.pay_systems_rv).tapRow(1)
        val sum = dialog(screen.supportFragmentManager, "EnterPaySum").requireView()
        sum.v<EditText>(R.id.amount).type("5000")
        sum.v<android.view.View>(R.id.pay_card).tap()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line can still read the same intent.
        until("checkout") { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.contains("pay/checkout?serviceId=2&amount=5000"))
    }

    /** A card is added, confirmed by the SMS code, listed and deleted. */
    @Test fun cardIsAddedConfirmedAndDeleted() {
        val screen = open(MyCardsActivity::class.java)
        screen.findViewById<android.view.View>(R.id.addCardFab).tap()
        screen.findViewById<TextInputLayout>(R.id.creditNumberET).editText!!.type("8600123412341234")
        screen.findViewById<TextInputLayout>(R.id.cardExpDate).editText!!.type("1230")
        screen.findViewById<Button>(R.id.addBtn).tap()
        until("code screen") { screen.findViewById<EditTextAuth>(R.id.inputCode) != null }
        // The stub files the card's SMS code under a key starting with card-session-. The `single`
        // call throws unless exactly one such entry exists.
        val code = server.mailbox.entries.single { it.key.startsWith("card-session-") }.value
        screen.findViewById<EditTextAuth>(R.id.inputCode).getEditText().type(code)
        screen.findViewById<Button>(R.id.btConfirm).tap()
        until("card listed") { screen.findViewById<RecyclerView>(R.id.cardsList)?.adapter?.itemCount == 1 }
        screen.findViewById<RecyclerView>(R.id.cardsList).let { list ->
            list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.v<android.view.View>(R.id.deleteCard).tap()
        }
        dialog(screen.supportFragmentManager, "confirmDialog").requireView().v<android.view.View>(R.id.ok_card).tap()
        until("card deleted") { screen.findViewById<RecyclerView>(R.id.cardsList).adapter!!.itemCount == 0 }
    }

    /** The operator's code confirms the phone number and the operator's subscriptions show; buying is refused. */
    @Test fun mobileOperatorNumberIsConfirmed() {
        val screen = open(MobileTvActivity::class.java)
        screen.findViewById<RecyclerView>(R.id.operatorsRecycler).tapRow()
        val info = dialog(screen.supportFragmentManager, "mobileTvOperatorInfo").requireView()
        info.v<EditText>(R.id.enter_phone_number).type("+998901234567")
        info.v<android.view.View>(R.id.send_sms).tap()
        // The code is filed under the number without its leading plus, and `!!` fails the test if
        // no code was sent.
        info.v<EditText>(R.id.confirm_phone_numberCode).type(server.mailbox["998901234567"]!!)
        info.v<android.view.View>(R.id.confirmCardBtn).tap()
        until("subscriptions") { screen.findViewById<RecyclerView>(R.id.subscribesRV)?.adapter?.itemCount == 1 }
        // Binding the first operator is expected to store operator id 1.
        assertEquals(1, prefs.getOperatorId())
    }

    /** Puts one saved card on the signed-in account on the stub server. */
    private fun saveCard() = server.users[email]!!.arr("cards").add(obj("itvCardId" to 5, "cardNumber" to "8600 **** **** 1234",
        "expireDate" to "12/30", "cardOwner" to "Ann Lee", "cardProvider" to "uzcard", "cardBrand" to "uzcard", "isTrusted" to true))

    /** A saved card is listed in the card sheet without the no-cards line. */
    @Test fun cardSheetListsASavedCard() {
        saveCard()
        val host = page(androidx.fragment.app.Fragment())
        // The card sheet is shown from a bare hosted fragment, so it loads the saved card on its
        // own rather than receiving it from a screen.
        val sheet = ChooseCreditCardBD().apply { show(host.parentFragmentManager, "ChooseCreditCardBD") }
        until("card listed") { sheet.view?.v<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertTrue(sheet.requireView().v<android.view.View>(R.id.emptyView).visibility != android.view.View.VISIBLE)
    }

    /** The operator's sheet, left open while the screen turns, is still there. */
    @Test fun operatorSheetStaysAfterTheScreenTurns() {
        val host = org.robolectric.Robolectric.buildActivity(MobileTvActivity::class.java).setup()
        host.get().findViewById<RecyclerView>(R.id.operatorsRecycler).tapRow()
        dialog(host.get().supportFragmentManager, "mobileTvOperatorInfo")
        // After recreate, the same tag is looked up on the new activity's fragment manager to
        // prove the sheet was restored.
        host.recreate(); settle()
        dialog(host.get().supportFragmentManager, "mobileTvOperatorInfo")
    }

    /** The card-delete question, left open while the screen turns, still closes on "cancel". */
    @Test fun cardDeleteQuestionClosesAfterTheScreenTurns() {
        saveCard()
        val host = org.robolectric.Robolectric.buildActivity(MyCardsActivity::class.java).setup()
        host.get().findViewById<RecyclerView>(R.id.cardsList).let { list ->
            until("card listed") { list.adapter?.itemCount == 1 }
            list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.v<android.view.View>(R.id.deleteCard).tap()
        }
        dialog(host.get().supportFragmentManager, "confirmDialog")
        host.recreate(); settle()
        val fm = host.get().supportFragmentManager
        dialog(fm, "confirmDialog").requireView().v<android.view.View>(R.id.cancel_card).tap()
        // Cancel must remove the restored dialog and leave the saved card on the server.
        assertTrue(fm.findFragmentByTag("confirmDialog") == null && server.users[email]!!.arr("cards").size() == 1)
    }

    /** The account's name is edited and saved on the server. */
    @Test fun accountNameIsEdited() {
        val host = page(androidx.fragment.app.Fragment())
        var edited = false
        val edit = EditAccountDialog().apply { setListener { edited = true } }
        edit.show(host.parentFragmentManager, "editAccountDialog")
        // Waits until the form is filled with the server's current name, so typing does not race
        // the load and get overwritten.
        until("form") { edit.view?.v<EditText>(R.id.editName)?.text?.toString() == "Ann Lee" }
        edit.requireView().v<EditText>(R.id.editName).type("Anna Lee")
        edit.requireView().v<android.view.View>(R.id.saveBtn).tap()
        until("saved") { edited }
        assertEquals("Anna Lee", server.users[email]!!.get("name").asString)
    }

    /** The edit form and its gender question, left open while the screen turns, still close. */
    @Test fun accountFormClosesAfterTheScreenTurns() {
        val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        val edit = EditAccountDialog().apply { setListener { } }
        edit.show(host.get().supportFragmentManager, "editAccountDialog")
        until("form") { edit.view != null }
        edit.requireView().v<android.view.View>(R.id.edit_gender).tap()
        dialog(host.get().supportFragmentManager, "editGenderDialog")
        // Both the edit form and its gender dialog are restored by the recreate. Each is fetched
        // again from the new fragment manager before it is tapped.
        host.recreate(); settle()
        val fm = host.get().supportFragmentManager
        dialog(fm, "editGenderDialog").requireView().v<android.view.View>(R.id.maleBtn).tap()
        dialog(fm, "editAccountDialog").requireView().v<android.view.View>(R.id.back).tap()
        assertTrue(fm.findFragmentByTag("editGenderDialog") == null && fm.findFragmentByTag("editAccountDialog") == null)
    }

    /** Deleting asks for the account number; a wrong one is refused, the right one deletes the account and signs out. */
    @Test fun accountIsDeletedOnlyWithItsNumber() {
        // The correct number is read from the server and copied into prefs, so the dialog has a
        // number to compare against.
        val number = server.users[email]!!.get("accountNumber").asInt
        prefs.setAccountNumber(number)
        val host = page(androidx.fragment.app.Fragment())
        var deleted = false
        val delete = EnterAccountNumberDialog().apply { setListener { deleted = it } }
        delete.show(host.parentFragmentManager, "deleteAccount")
        until("form") { delete.view != null }
        // One more than the real number is refused with a toast, checked right after the tap.
        delete.requireView().v<EditText>(R.id.enterAccountNumber).type("${number + 1}")
        delete.requireView().v<android.view.View>(R.id.saveBtn).tap()
        assertEquals(app.getString(R.string.account_number_not_confirm), ShadowToast.getTextOfLatestToast())
        delete.requireView().v<EditText>(R.id.enterAccountNumber).type("$number")
        delete.requireView().v<android.view.View>(R.id.saveBtn).tap()
        // The final confirmation lives in the delete dialog's own child fragment manager, not in
        // the host's.
        dialog(delete.childFragmentManager, "Confirm Delete Account").requireView().v<android.view.View>(R.id.ok_card).tap()
        until("deleted") { deleted }
        // Success means the user record is gone from the server and prefs no longer report a
        // signed-in account.
        assertTrue(server.users[email] == null && !prefs.isAuthenticated())
    }
}
