package app.mirebex;

import app.bike.area.AreaListView;

/**
 * Area list view whose presenter type is MireBexView.
 */
public interface MireBexAreaView extends AreaListView<MireBexView> {
}
