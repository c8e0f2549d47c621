/*
 * Holds the reminder edit screen's views as final fields: a time wheel, seven day-of-week text
 * views, ring and repeat rows, a switch, a delete button and the included toolbar binding. The
 * constructor only stores what a concrete subclass passes, after the base class takes the root and
 * observed field count, so each field is set once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.evritix.zrun.ui.view.ThemeButton;

public abstract class RemindEditBinding extends ViewDataBinding {

  @NonNull
  public final ThemeButton deleteBt;

  @NonNull
  public final LinearLayout repeatContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView ringNameTv;

  @NonNull
  public final RelativeLayout ringSelectRl;

  @NonNull
  public final TextView ringTv;

  @NonNull
  public final RelativeLayout ringTvRl;

  @NonNull
  public final Switch switchS;

  @NonNull
  public final TimeWheelLayout timeWheelLayout;

  /**
   * Binding of the included toolbar, not a view; its own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvRemindRepeatFri;

  @NonNull
  public final TextView tvRemindRepeatMon;

  @NonNull
  public final TextView tvRemindRepeatSat;

  @NonNull
  public final TextView tvRemindRepeatSun;

  @NonNull
  public final TextView tvRemindRepeatThu;

  @NonNull
  public final TextView tvRemindRepeatTue;

  @NonNull
  public final TextView tvRemindRepeatWed;

  /**
   * Eighteen views arrive in this fixed order; many share the TextView or RelativeLayout type, so
   * a subclass that swaps two still compiles but wires the wrong view to the field.
   */
  public RemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeButton deleteBt, LinearLayout repeatContainer, RelativeLayout relativeLayout,
      TextView repeatTv, TextView ringNameTv, RelativeLayout ringSelectRl, TextView ringTv,
      RelativeLayout ringTvRl, Switch switchS, TimeWheelLayout timeWheelLayout,
      ToolbarBinding toolbar, TextView tvRemindRepeatFri, TextView tvRemindRepeatMon,
      TextView tvRemindRepeatSat, TextView tvRemindRepeatSun, TextView tvRemindRepeatThu,
      TextView tvRemindRepeatTue, TextView tvRemindRepeatWed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBt = deleteBt;
    this.repeatContainer = repeatContainer;
    this.relativeLayout = relativeLayout;
    this.repeatTv = repeatTv;
    this.ringNameTv = ringNameTv;
    this.ringSelectRl = ringSelectRl;
    this.ringTv = ringTv;
    this.ringTvRl = ringTvRl;
    this.switchS = switchS;
    this.timeWheelLayout = timeWheelLayout;
    this.toolbar = toolbar;
    this.tvRemindRepeatFri = tvRemindRepeatFri;
    this.tvRemindRepeatMon = tvRemindRepeatMon;
    this.tvRemindRepeatSat = tvRemindRepeatSat;
    this.tvRemindRepeatSun = tvRemindRepeatSun;
    this.tvRemindRepeatThu = tvRemindRepeatThu;
    this.tvRemindRepeatTue = tvRemindRepeatTue;
    this.tvRemindRepeatWed = tvRemindRepeatWed;
  }

}
