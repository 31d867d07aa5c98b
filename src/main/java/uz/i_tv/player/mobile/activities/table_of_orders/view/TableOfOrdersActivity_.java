/*
 * Subclass of TableOfOrdersActivity that sets its layout, binds the view fields, hooks up the add
 * button and offers an intent builder for opening the screen. onCreate registers this instance
 * with its own notifier, runs the parent onCreate, restores the previous notifier and then sets
 * the layout. setContentView fires the notifier, and onViewChanged assigns the views and finally
 * calls initView. The static intent method returns an IntentBuilder that can start the screen from
 * a support fragment, a platform fragment or a plain Context.
 */
package uz.i_tv.player.mobile.activities.table_of_orders.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cz.kinst.jakub.view.SimpleStatefulLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.itv.core.customview.ResponsiveRecyclerView;

public final class TableOfOrdersActivity_
    extends TableOfOrdersActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps the parent onCreate so that the listener registration in injectExtras_
        // goes to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. Binding still happens,
        // because this listener is already registered on the instance notifier, and setContentView
        // fires that notifier directly.
        setContentView(R.layout.activity_table_of_orders);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TableOfOrdersActivity_.IntentBuilder intent(Context context) {
        return new TableOfOrdersActivity_.IntentBuilder(context);
    }

    /**
     * Order matters: the three fields are assigned before initView, which uses stateRetryButton
     * and ordersList. If fabAdd is missing, only the click hookup is skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        statefulView = ((SimpleStatefulLayout) hasViews.internalFindViewById(R.id.statefulView));
        stateRetryButton = ((Button) hasViews.internalFindViewById(R.id.stateRetryButton));
        ordersList = ((ResponsiveRecyclerView) hasViews.internalFindViewById(R.id.rcTableOfOrders));
        {
            View view = hasViews.internalFindViewById(R.id.fabAdd);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TableOfOrdersActivity_.this.showOrderDialog();
                    }

                }
                );
            }
        }
        initView();
    }

    /**
     * Builds intents that target TableOfOrdersActivity_ and picks how to launch them from
     * whichever fragment or context is available.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<TableOfOrdersActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, TableOfOrdersActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned starter is built from the context, whichever path started the activity.
            return new PostActivityStarter(context);
        }

    }

}
