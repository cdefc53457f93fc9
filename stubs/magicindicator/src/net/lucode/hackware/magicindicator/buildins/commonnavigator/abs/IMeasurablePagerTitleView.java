// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served:
// a title that knows where its content (the text) sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
