/*
 * Connects Signup's ButterKnife fields to its views. The constructors look up the button and six
 * EditTexts by id in a root view, which defaults to the activity's decor view. unbind clears the
 * fields again. The list is built in the same id order as the @BindViews annotation, which
 * signIN's indexes rely on.
 */
package com.example.admin.uber_cab_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Signup_ViewBinding implements Unbinder {
  private Signup target;

  @UiThread
  public Signup_ViewBinding(Signup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Signup_ViewBinding(Signup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.button = Utils.findRequiredViewAsType(source, R.id.btnSignup, "field 'button'", Button.class);
    target.edittext = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.firstname, "field 'edittext'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.lastname, "field 'edittext'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.email, "field 'edittext'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.username, "field 'edittext'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.password, "field 'edittext'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.mobile, "field 'edittext'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Signup target = this.target;
    // A second unbind throws. target is cleared before the fields, so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.edittext = null;
  }
}
