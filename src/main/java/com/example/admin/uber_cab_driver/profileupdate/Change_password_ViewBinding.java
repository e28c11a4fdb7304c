/*
 * Connects Change_password's annotated fields to views in its layout and disconnects them again.
 * The constructor looks up each id in the source view, checks its type and stores the result on
 * the target, grouping several ids into lists in the listed order. unbind clears those same
 * fields.
 */
package com.example.admin.uber_cab_driver.profileupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.uber_cab_driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Change_password_ViewBinding implements Unbinder {
  private Change_password target;

  @UiThread
  public Change_password_ViewBinding(Change_password target) {
    // Uses the window's decor view as the root of the search, so it finds the views only once the
    // layout is set, which onCreate does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_password_ViewBinding(Change_password target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is absent or the view has
    // another type.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profileimage, "field 'circleImageView'", CircleImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.submit, "field 'button'", Button.class);
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.username, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.email, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mainname, "field 'textViews'", TextView.class));
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_password target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.button = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
