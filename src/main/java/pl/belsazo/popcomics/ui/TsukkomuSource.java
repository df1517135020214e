/*
 * Supplies tsukkomu data and UI pieces by id: the parent and inflater for views, a render model
 * per id, and the tooltip with its parent.
 */
package pl.belsazo.popcomics.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import pl.belsazo.popcomics.network.dto.Tsukkomu;

public interface TsukkomuSource {

    LayoutInflater getLayoutInflater();

    ViewGroup parentForTsukkomis();

    TsukkomuPosition realPageIdAndXYForTsk(Tsukkomu tsk);

    TsukkomuRenderModel renderModelForTskId(Integer tskId);

    Tsukkomu getTsukkomuForId(Integer tskId);

    TooltipLayout getTooltip();

    ViewGroup getTooltipParent();
}
