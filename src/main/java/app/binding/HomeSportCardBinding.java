package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for home_sport_card: the last sport's icon, type, date, duration, speed and distance (or
 * calories) with its unit; the card itself is the click target.
 */
public abstract class HomeSportCardBinding extends ViewDataBinding {
    /**
     * Each view is final and set once by the constructor from the subclass's mapped views.
     */
    public final ImageView bigSportIcon;
    public final TextView kmUnitTv;
    public final CardView sportCard;
    public final TextView sportDistanceTv;
    public final TextView sportHistoryTv;
    public final TextView sportSpeedTv;
    public final TextView sportTimeTv;
    public final TextView sportTypeTv;

    /**
     * Arguments are in alphabetical order of the fields.
     */
    public HomeSportCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bigSportIcon, TextView kmUnitTv, CardView sportCard, TextView sportDistanceTv
        , TextView sportHistoryTv, TextView sportSpeedTv, TextView sportTimeTv, TextView sportTypeTv) {
        // The local field count is whatever the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigSportIcon = bigSportIcon;
        this.kmUnitTv = kmUnitTv;
        this.sportCard = sportCard;
        this.sportDistanceTv = sportDistanceTv;
        this.sportHistoryTv = sportHistoryTv;
        this.sportSpeedTv = sportSpeedTv;
        this.sportTimeTv = sportTimeTv;
        this.sportTypeTv = sportTypeTv;
    }
}
