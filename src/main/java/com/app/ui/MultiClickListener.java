/*
 * One click listener class for twelve unrelated screens. Each constructor fixes a kind from 0 to
 * 11 together with a target and an argument, and onClick casts both back by that kind and forwards
 * the click. Most kinds pass the argument to a listener or handler on the target. The two submit
 * kinds disable their button first, the forgot-password kind opens a confirmation dialog, and
 * three authentication kinds start article-loading coroutines. Only the constructors tie kind to
 * target and argument types, so a new case needs a new constructor with an unused kind and a
 * matching switch branch.
 */
package com.app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.alumni.auth.AlumniArticleLoadCoroutine;
import app.alumni.auth.ForgotPasswordClickListener;
import app.alumni.auth.NavigateToAuthArticleCoroutine;
import app.alumni.auth.PasswordArticleLoadCoroutine;
import bindings.ForYouPreviewBinding;
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;
import edu.torneto.ohiostatecore.authentication.PasswordFragment;
import edu.torneto.ohiostatecore.model.DemoUser;
import edu.torneto.wellness.R;
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice;
import app.feedback.CancelDialogClickListener;
import forms.FormAdapter;
import forms.SubmitButtonUpdater;
import goals.home.WellnessGoalsAdapter;
import items.ItemListAdapter;
import items.ListItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.osu.ui.ModuleEntry;
import app.plan.ui.ChoicesAdapter;
import app.plan.ui.EnableButtonFunction;
import app.plan.ui.FormItemAdapter;
import app.users.UserListAdapter;

import java.util.Date;

public final class MultiClickListener implements View.OnClickListener {
  /**
   * Selects the switch branch; kind 11 is also the default, so any unknown value is treated as the
   * choices case.
   */
  public final int kind;
  public final Object target;
  /**
   * Per-click data whose type depends on kind, such as the row entry, user, date or navigation
   * controller.
   */
  public final Object argument;

  public MultiClickListener(ModuleNavigationViewHolder target, ModuleEntry argument) {
    kind = 0;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(DeveloperViewHolder target, DeveloperItemData argument) {
    kind = 1;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(UserListAdapter target, DemoUser argument) {
    kind = 2;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(Button target, FormAdapter.SubmitViewHolderBase argument) {
    kind = 3;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(ForYouPreviewBinding target, AlumniAuthForgotPasswordFragment argument) {
    kind = 4;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(AlumniAuthUnknownDomainFragment target, NavController argument) {
    kind = 5;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(AlumniAuthUsernameFragment target, NavController argument) {
    kind = 6;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(PasswordFragment target, NavController argument) {
    kind = 7;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(ItemListAdapter target, ListItem argument) {
    kind = 8;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(WellnessGoalsAdapter target, Date argument) {
    kind = 9;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(Button target, FormItemAdapter argument) {
    kind = 10;
    this.target = target;
    this.argument = argument;
  }

  public MultiClickListener(ChoicesAdapter target, Pair argument) {
    kind = 11;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        ModuleNavigationViewHolder moduleNavigationViewHolder = (ModuleNavigationViewHolder) target;
        ModuleEntry moduleEntry = (ModuleEntry) argument;
        // Navigates to the view model of the entry bound to this row.
        moduleNavigationViewHolder.listener.navigateTo(moduleEntry.getViewModel());
        break;
      case 1:
        DeveloperViewHolder developerViewHolder = (DeveloperViewHolder) target;
        DeveloperItemData developerItemData = (DeveloperItemData) argument;
        int defaultPosition = DeveloperViewHolder.DEFAULT_POSITION;
        // A second click on the selected row clears the selection.
        developerViewHolder.position = developerViewHolder.getAdapterPosition() == developerViewHolder.position ? -1 : developerViewHolder.getAdapterPosition();
        // Saves the selected item's kind ordinal, or 0 when the click cleared the selection. For
        // example, clicking row 3 while position is 3 sets position to -1 and saves 0, while
        // clicking row 5 sets position to 5 and saves the item's ordinal. A SelectionNotifier
        // built on the holder is passed along too.
        developerViewHolder.actionsHandler.saveSelection(developerViewHolder.prefKey, developerViewHolder.position != -1 ? developerItemData.kind.ordinal() : 0, new SelectionNotifier(developerViewHolder));
        // The optional extra callback runs after the selection is saved, and only if one was set.
        Function0<Unit> onClick = developerViewHolder.onClick;
        if (onClick != null) {
          onClick.invoke();
          break;
        }
        break;
      case 2:
        UserListAdapter userListAdapter = (UserListAdapter) target;
        DemoUser demoUser = (DemoUser) argument;
        // Forwards the tapped user to the adapter's listener.
        userListAdapter.getListener().onUserClick(demoUser);
        break;
      case 3:
        Button button = (Button) target;
        FormAdapter.SubmitViewHolderBase submitViewHolder = (FormAdapter.SubmitViewHolderBase) argument;
        int formViewType = edu.torneto.forms.model.FormType.SUBMIT.ordinal();
        // Shows the in-progress label and disables the button before submitting, so further taps
        // cannot start another submit while this one runs; SubmitButtonUpdater receives the button
        // for the submit callback.
        button.setText(button.getContext().getString(R.string.submit_button_text_in_progress));
        button.setEnabled(false);
        submitViewHolder.getFormView().submitForm(new SubmitButtonUpdater(button));
        break;
      case 4:
        ForYouPreviewBinding forYouPreviewBinding = (ForYouPreviewBinding) target;
        AlumniAuthForgotPasswordFragment alumniAuthForgotPasswordFragment = (AlumniAuthForgotPasswordFragment) argument;
        int initialState = AlumniAuthForgotPasswordFragment.INITIAL_STATE;
        // Reads the username field; a null text or a blank string such as three spaces opens no
        // dialog, and the click does nothing.
        Editable text = ((TextInputEditText) forYouPreviewBinding.usernameInput).getText();
        String username = text == null ? null : text.toString();
        if (username != null && !StringsKt.isBlank(username)) {
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(alumniAuthForgotPasswordFragment.requireContext());
          builder.setTitle("Reset Password");
          builder.setMessage("Are you sure you want to reset the password for " + username);
          // The positive button gets the username exactly as typed, untrimmed, while Cancel uses
          // the shared forgot-password cancel listener.
          ForgotPasswordClickListener forgotPasswordClickListener = new ForgotPasswordClickListener(alumniAuthForgotPasswordFragment, username);
          builder.setPositiveButton("Reset Password", forgotPasswordClickListener);
          CancelDialogClickListener cancelDialogClickListener = CancelDialogClickListener.FORGOT_PASSWORD_CANCEL;
          builder.setNegativeButton("Cancel", cancelDialogClickListener);
          builder.create().show();
          break;
        }
        break;
      case 5:
        AlumniAuthUnknownDomainFragment alumniAuthUnknownDomainFragment = (AlumniAuthUnknownDomainFragment) target;
        NavController navController = (NavController) argument;
        int constant = AlumniAuthUnknownDomainFragment.DEFAULT_INDEX;
        // Kinds 5 to 7 each create a new scope on Dispatchers.IO for every click. It is not the
        // fragment's lifecycle scope, so the coroutine is not cancelled when the fragment goes
        // away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToAuthArticleCoroutine(alumniAuthUnknownDomainFragment, navController, null));
        break;
      case 6:
        AlumniAuthUsernameFragment alumniAuthUsernameFragment = (AlumniAuthUsernameFragment) target;
        NavController navController2 = (NavController) argument;
        int constant2 = AlumniAuthUsernameFragment.DEFAULT_INDEX;
        // Same pattern as kind 5, with the username screen's article-loading coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlumniArticleLoadCoroutine(alumniAuthUsernameFragment, navController2, null));
        break;
      case 7:
        PasswordFragment passwordFragment = (PasswordFragment) target;
        NavController navController3 = (NavController) argument;
        int defaultIndex = PasswordFragment.DEFAULT_INDEX;
        // Same pattern again, for the password screen.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordArticleLoadCoroutine(passwordFragment, navController3, null));
        break;
      case 8:
        ItemListAdapter itemListAdapter = (ItemListAdapter) target;
        ListItem listItem = (ListItem) argument;
        // Passes only the item's value field, not the ListItem itself.
        itemListAdapter.listener.onItemClicked(listItem.value);
        break;
      case 9:
        WellnessGoalsAdapter wellnessGoalsAdapter = (WellnessGoalsAdapter) target;
        Date date = (Date) argument;
        // Hands the date bound to this cell to the goals handler's onDateChanged.
        wellnessGoalsAdapter.getGoalsHandler().onDateChanged(date);
        break;
      case 10:
        Button button2 = (Button) target;
        FormItemAdapter formItemAdapter = (FormItemAdapter) argument;
        int submitViewType = edu.torneto.forms.model.FormType.SUBMIT.ordinal();
        // Disables the button before submitting; unlike kind 3, the label stays unchanged, and
        // EnableButtonFunction gets the button for the submit callback.
        button2.setEnabled(false);
        formItemAdapter.getActionsHandler().submitForm(new EnableButtonFunction(button2));
        break;
      default:
        ChoicesAdapter choicesAdapter = (ChoicesAdapter) target;
        Pair pair = (Pair) argument;
        // Only the first element of the pair is read, cast to WellnessPlanChoice, and it is always
        // reported as checked, never unchecked.
        choicesAdapter.getListener().onChoiceChecked((WellnessPlanChoice) pair.getFirst(), true);
        break;
    }
  }
}
