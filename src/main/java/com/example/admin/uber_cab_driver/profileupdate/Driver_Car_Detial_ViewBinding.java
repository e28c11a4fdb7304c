/*
 * Connects Driver_Car_Detial's submit button and its three car boxes to views by id, checking each
 * view's type, and clears them again in unbind. List order follows the ids, so index 0 is the car
 * id box.
 */
package com.example.admin.uber_cab_driver.profileupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.uber_cab_driver.R;

public class Driver_Car_Detial_ViewBinding implements Unbinder {
  private Driver_Car_Detial target;

  @UiThread
  public Driver_Car_Detial_ViewBinding(Driver_Car_Detial target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Driver_Car_Detial_ViewBinding(Driver_Car_Detial target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.submit, "field 'button'", Button.class);
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.carid, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.carplate, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.carcolour, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Driver_Car_Detial target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.editTexts = null;
  }
}
