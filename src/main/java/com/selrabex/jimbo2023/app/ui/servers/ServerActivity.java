/*
 * onCreate shows a ViewPager2, subscribes to the selection-done event and requests api/servers
 * asynchronously through ApiModule's client. The body is parsed on the callback thread, and only
 * the result or the error is posted to the main thread, where showOperators sets one page per
 * operator or showFetchError shows the dialog. Both UI steps return at once when the activity is
 * finishing or destroyed, since the reply can arrive after the user has left.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.data.remote.di.ApiModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.binding.LayoutBinding;
import app.ui.listeners.ClickListener;
import base.BaseActivity;
import events.EventBus;
import events.SelectionDoneEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import operators.OperatorsFragment;

/**
 * Server list screen. It fetches the operators' server list through the API client, shows one
 * OperatorsFragment per operator, and closes once a server has been chosen. A failed fetch shows
 * a dialog that closes the screen.
 */
public final class ServerActivity extends BaseActivity {
    private ViewPager2 pager;
    /**
     * Any SelectionDoneEvent closes this screen, whichever page posted it.
     */
    private final Consumer<Object> selectionDone = event -> {
        if (event instanceof SelectionDoneEvent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager2(this);
        setContentView(pager);
        EventBus.register(selectionDone);
        // baseUrl must end with a slash, since api/servers is appended with no separator.
        Request request = new Request.Builder().url(ApiModule.baseUrl() + "api/servers").build();
        // enqueue runs the callback off the main thread, which is why every UI step below goes
        // through runOnUiThread.
        ApiModule.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(ServerActivity.this::showFetchError);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, including the non-2xx
                // throw below.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        // Any status outside 200 to 299 becomes an IOException, so it shares the
                        // error dialog with network failures.
                        throw new IOException("HTTP " + body.code());
                    }
                    // string reads the whole body into memory; a JSONException from the parse,
                    // such as a missing key, also ends in the error dialog.
                    List<OperatorModel> operators = parseOperators(body.body().string());
                    runOnUiThread(() -> showOperators(operators));
                } catch (IOException | JSONException e) {
                    runOnUiThread(ServerActivity.this::showFetchError);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(selectionDone);
        super.onDestroy();
    }

    /** Reads the list: operators, each with its countries, each with its servers. */
    static List<OperatorModel> parseOperators(String json) throws JSONException {
        // The top level must be a JSON array, or this throws JSONException.
        JSONArray operatorArray = new JSONArray(json);
        List<OperatorModel> operators = new ArrayList<>();
        for (int i = 0; i < operatorArray.length(); i++) {
            JSONObject operator = operatorArray.getJSONObject(i);
            // getJSONArray and getString throw when a key is missing or has the wrong type, so one
            // bad entry fails the whole list rather than being skipped.
            JSONArray countryArray = operator.getJSONArray("countries");
            List<LocationModel> countries = new ArrayList<>();
            for (int j = 0; j < countryArray.length(); j++) {
                JSONObject country = countryArray.getJSONObject(j);
                JSONArray serverArray = country.getJSONArray("servers");
                List<ServerModel> servers = new ArrayList<>();
                for (int k = 0; k < serverArray.length(); k++) {
                    JSONObject server = serverArray.getJSONObject(k);
                    // getString coerces a numeric ping to text, so 42 in the JSON becomes "42".
                    servers.add(new ServerModel(server.getString("name"), server.getString("ping")));
                }
                countries.add(new LocationModel(country.getString("name"), country.getString("flagUrl"), servers));
            }
            // Only countries is read from an operator entry; its other keys are ignored.
            operators.add(new OperatorModel(countries));
        }
        return operators;
    }

    private void showOperators(List<OperatorModel> operators) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A new adapter replaces any earlier one; operators is captured as given, not copied.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its own index and the whole operators list.
                return new OperatorsFragment(position, operators);
            }

            @Override
            public int getItemCount() {
                // An empty list gives no pages, leaving the pager blank.
                return operators.size();
            }
        });
    }

    private void showFetchError() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        LayoutBinding binding = LayoutBinding.inflateAction(dialog.getLayoutInflater());
        ((TextView) binding.label).setText(R.string.server_list_failed);
        binding.firstButton.setOnClickListener(new ClickListener(3, dialog, this));
        dialog.setContentView(binding.getConstraintRoot());
        // Not cancelable, so back or an outside tap cannot close it and leave an empty screen;
        // only the button ends it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void onDialogClick(Dialog dialog, ServerActivity activity) {
        // Dismissed before finishing, so the dialog is not left showing on a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
