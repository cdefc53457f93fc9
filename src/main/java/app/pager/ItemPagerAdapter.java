/*
 * Base PagerAdapter whose subclasses must override the object-based destroyItem and
 * instantiateItem, which otherwise throw UnsupportedOperationException. It provides no-op state
 * saving and update hooks, and holds a DataSetObservable plus a single observer that is set under
 * the adapter's lock.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ItemPagerAdapter extends PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    /**
     * ViewPager removes pages through this form; the pages of this adapter by their object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }

    public void destroyItem(ViewGroup container, Object item){
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * -1 is PagerAdapter.POSITION_UNCHANGED, so pages keep their positions after a data change.
     */
    public int getItemPosition(Object object){
        return -1;
    }

    public Object instantiateItem(ViewGroup container, int position){
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void restoreState(Parcelable state, ClassLoader loader){}

    /**
     * Returning null means the adapter stores no state.
     */
    public Parcelable saveState(){ return null; }

    public void setPrimaryItem(Object object){}

    /**
     * Synchronized so that the observer set by the pager is published under the adapter's lock.
     */
    public final void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void startUpdate(ViewGroup container){}

    public abstract int getCount();
    public abstract boolean isViewFromObject(View view, Object object);
    public void notifyChanged(){}

}
