/*
 * Shows the fee list in a swipe-to-refresh screen, loading entries from the remote service through
 * a background task. onCreate starts one load after layout. Each refresh starts another load with
 * a fresh task. The task parses into its own list, then on the main thread replaces the static
 * morderlist and either binds FeePaymentListAdapter or reveals the empty-state views. Every load
 * arms a 15-second timer that stops the spinner if the task has not finished.
 */
package com.valvora.NRU;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvora.NRU.adapter.FeePaymentListAdapter;
import com.valvora.NRU.bean.GroupBean;
import com.valvora.NRU.exceptionHandler.ExceptionHandler;
import com.valvora.NRU.net.LektzService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeePaymentListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Recreated whenever a load yields at least one entry, always over the list that load
     * published.
     */
    FeePaymentListAdapter feePaymentlistAdapter;

    /**
     * Static, so it survives the activity instance. Each load fills a list of its own in the
     * background and sets it here on the main thread when it ends; a refresh starts a new list.
     */
    public static ArrayList<GroupBean> morderlist;
    TextView no_order, no_order_found, etback;
    /**
     * Latest raw service reply, assigned on the background thread.
     */
    String mResponse;
    ListView listview;
    private DownloadJSON downloadTask = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reused as a temporary while parsing; a new GroupBean is created per entry, so each added row
     * is a distinct object.
     */
    GroupBean bean;
    private Handler timeoutHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feespaymentlistview);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false); // show or hide the default home button
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView search = findViewById(R.id.search);
        search.setVisibility(View.INVISIBLE);
        TextView tvTitle = findViewById(R.id.tvTitle);

        no_order =  findViewById(R.id.no_order);
        no_order_found =  findViewById(R.id.no_order_found);
        etback = findViewById(R.id.etback);
        listview =  findViewById(R.id.order_list);
        morderlist = new ArrayList<>();
        search.setVisibility(View.INVISIBLE);
        tvTitle.setText("Fee Payment");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the process-wide default handler for uncaught exceptions, repeated on each creation
        // of this activity.
        try {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_colour);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the initial load runs on the main thread after onCreate finishes, the same way
        // a refresh does.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                morderlist.clear();
                swipeRefreshLayout.setRefreshing(true);
                downloadTask = new DownloadJSON();
                timeoutHandler = new Handler();
                // If the task is still RUNNING at 15000 ms, onCancelled is invoked directly to
                // hide the spinner; the work carries on and onPostExecute still shows its result
                // when it ends.
                timeoutHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                            downloadTask.onCancelled();
                        }

                    }
                }, 15000);
                downloadTask.execute();
            }
        });

    }
    @Override
    public void onRefresh() {
        // Assigning a new list instead of clearing keeps the adapter's current list intact until
        // the new task publishes its own.
        morderlist = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(true);
        downloadTask = new DownloadJSON();
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            public void run() {
                if (downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    downloadTask.onCancelled();
                }

            }
        }, 15000);
        downloadTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Created fresh for each load and executed once: network fetch and parsing in the background,
     * view updates in onPostExecute.
     */
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        // Progress Dialog
        private ProgressDialog mProgressDialog;
        /**
         * Private to one task instance, so results from concurrent loads cannot mix.
         */
        private ArrayList<GroupBean> loaded = new ArrayList<>();

        @Override
        protected void onCancelled() {
            swipeRefreshLayout.setRefreshing(false);
            super.onCancelled();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Expected shape: the top object's "output" contains an object whose "Result"
                // contains an object with a "feeList" array; every level is fetched as a string
                // and re-parsed.
                mResponse = new LektzService(FeePaymentListActivity.this).feeList();

                 JSONObject resObj = new JSONObject(mResponse);
                String output = resObj.getString("output");
                JSONObject feeObj = new JSONObject(output);
                String Results = feeObj.getString("Result");

                JSONObject jObj = new JSONObject(Results);
                final JSONArray feeArray = new JSONArray(jObj.getString("feeList"));
                // An entry lacking any of the five keys throws and ends the loop, keeping entries
                // parsed so far. For example, with four entries where the fourth lacks "balance",
                // three rows appear.
                for (int i = 0; i < feeArray.length(); i++) {
                    final JSONObject orderjsonobject = feeArray.getJSONObject(i);
                    bean = new GroupBean();
                    bean.setId(orderjsonobject.getString("id"));
                    bean.setName(orderjsonobject.getString("name"));
                    bean.setBatch(orderjsonobject.getString("batch"));
                    bean.setTotal_amount(orderjsonobject.getString("total_amount"));
                    bean.setBalance(orderjsonobject.getString("balance"));


                    loaded.add(bean);
                }

            } catch (JSONException e1) {
                // JSON errors are only printed; the task still finishes and publishes its partial
                // or empty list.
                e1.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Main-thread callback, so the static list swap and view changes happen after parsing
            // is done.
            swipeRefreshLayout.setRefreshing(false);
            morderlist = loaded;
            // An empty list, also the result of a parse failure, shows both empty-state views and
            // no rows; a filled one hides them again.
            if(morderlist.size() >0){
                no_order.setVisibility(View.GONE);
                no_order_found.setVisibility(View.GONE);
                feePaymentlistAdapter = new FeePaymentListAdapter(FeePaymentListActivity.this, morderlist);
                listview.setAdapter(feePaymentlistAdapter);
            }else {
                // Detaching the adapter clears rows shown by a previous load.
                listview.setAdapter(null);
                no_order.setVisibility(View.VISIBLE);
                no_order_found.setVisibility(View.VISIBLE);
            }
        }
    }
}
