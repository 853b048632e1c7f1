package com.valvora.NRU;

import static attendance.aeldata.com.ametattendance.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import com.valvora.NRU.adapter.FeePaymentAdapter;
import com.valvora.NRU.adapter.FeePaymentListAdapter;

import attendance.aeldata.com.ametattendance.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class FeePaymentTest {
    @Before
    public void serve() throws Exception {
        TestSupport.serve();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feeListShowsEachFeeWithItsBalanceReloadsAndCloses() throws Exception {
        FeePaymentListActivity activity = Robolectric.setupActivity(FeePaymentListActivity.class);
        ListView list = activity.findViewById(R.id.order_list);
        idleUntil(() -> list.getAdapter() instanceof FeePaymentListAdapter);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Meena S", text(row, R.id.tvName));
        assertEquals("Batch: 2024 A", text(row, R.id.tvBatch));
        assertEquals("Total: 50000", text(row, R.id.tvTotal));
        assertEquals("Balance: 30000", text(row, R.id.tvBalance));

        Object first = list.getAdapter();
        activity.onRefresh();
        idleUntil(() -> list.getAdapter() != first);
        assertEquals(2, list.getAdapter().getCount());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshesKeepTheShownListWhole() throws Exception {
        FeePaymentListActivity activity = Robolectric.setupActivity(FeePaymentListActivity.class);
        ListView list = activity.findViewById(R.id.order_list);
        activity.onRefresh(); // while the first load still runs
        CountDownLatch bothLoaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(bothLoaded::countDown);
        idleUntil(() -> bothLoaded.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());

        activity.onRefresh(); // the shown rows stay until the new load ends
        list.requestLayout();
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void feePaymentShowsTheSameListThroughItsAdapter() throws Exception {
        FeePayment activity = Robolectric.setupActivity(FeePayment.class);
        ListView list = activity.findViewById(R.id.order_list);
        idleUntil(() -> list.getAdapter() instanceof FeePaymentAdapter);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Arjun P", text(row, R.id.tvName));
        assertEquals("Balance: 0", text(row, R.id.tvBalance));
    }

    @Test
    public void failedCallShowsTheEmptyState() throws Exception {
        String url = System.getProperty("fee.service.url");
        System.setProperty("fee.service.url", "http://localhost:1/feeList");
        try {
            FeePaymentListActivity activity = Robolectric.setupActivity(FeePaymentListActivity.class);
            idleUntil(() -> activity.findViewById(R.id.no_order).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_order_found).getVisibility());
            assertEquals(null, ((ListView) activity.findViewById(R.id.order_list)).getAdapter());
        } finally {
            System.setProperty("fee.service.url", url);
        }
    }
}
