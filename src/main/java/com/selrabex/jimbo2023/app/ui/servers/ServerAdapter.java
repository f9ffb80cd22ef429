/*
 * Lists the servers of one location as rows showing a name, a ping text and a radio button, and
 * reports the server the user taps. Rows come from an inflated layout whose child views are
 * gathered into a binding and unpacked by ServerViewHolder. Binding copies each ServerModel's
 * name, ping and selected flag into those views. A tap marks that model selected and rebinds the
 * row. 200 ms later it posts a ServerSelectedEvent carrying this adapter's location and the row
 * index, then a SelectionDoneEvent. LocationAdapter builds one of these adapters for each location
 * row it binds.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import databinding.ServerItemBinding;

import events.EventBus;
import events.SelectionDoneEvent;
import events.ServerSelectedEvent;

import java.util.List;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;

    /**
     * Kept by reference, so selecting a row writes into the caller's ServerModel objects.
     */
    private List<ServerModel> servers;

    /**
     * Sent in the selection event together with the row index, since the index alone is only
     * relative to this list.
     */
    private LocationModel locationModel;

    /**
     * All three arguments go through the precondition check before they are stored.
     */
    public ServerAdapter(Context mContext, List<ServerModel> servers, LocationModel locationModel) {
        Preconditions.checkNotNullParameter(mContext, "mContext");
        Preconditions.checkNotNullParameter(servers, "servers");
        Preconditions.checkNotNullParameter(locationModel, "locationModel");
        this.context = mContext;
        this.servers = servers;
        this.locationModel = locationModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.context).inflate(2131493040, parent, false);
        // id reported when a required child view is missing
        int missingId = 2131296643;
        // missingId advances before each lookup, so a null result stops the chain with the id of
        // the view that was not found.
        LinearLayout llServer = (LinearLayout) com.vungle.warren.utility.e_2.o(view, 2131296643);
        if (llServer != null) {
            missingId = 2131296779;
            RadioButton rbSelected = (RadioButton) com.vungle.warren.utility.e_2.o(view, 2131296779);
            if (rbSelected != null) {
                missingId = 2131296960;
                TextViewRegular tvPing = (TextViewRegular) com.vungle.warren.utility.e_2.o(view, 2131296960);
                if (tvPing != null) {
                    missingId = 2131296962;
                    TextViewRegular tvServerName = (TextViewRegular) com.vungle.warren.utility.e_2.o(view, 2131296962);
                    if (tvServerName != null) {
                        // Reached only when all four child views were found; the root must be a
                        // MaterialCardView for the cast to succeed.
                        ServerItemBinding serverItemBinding = new ServerItemBinding((MaterialCardView) view, llServer,
                                rbSelected, tvPing, tvServerName);
                        return new ServerViewHolder(serverItemBinding);
                    }
                }
            }
        }
        // Any missing child ends here, with its resource name in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Preconditions.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only creates ServerViewHolder instances.
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // Binding errors are caught and logged, so one failing row does not stop the rest of the
        // list.
        try {
            viewHolder.getServerName().setText(this.servers.get(position).getName());
            viewHolder.getPing().setText(this.servers.get(position).getPing());
            // setChecked runs on every bind, including with false, so a recycled holder never
            // keeps a previous row's checked state.
            viewHolder.getRadioButton().setChecked(this.servers.get(position).isSelected());
            // The listener captures the position of this bind and passes it on when the row is
            // tapped.
            viewHolder.getServerLayout().setOnClickListener(v -> onBindViewHolder$selectServer(this, position));
        } catch (Exception e10) {
            e10.printStackTrace();
            Log.e("ServerRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
        }
    }

    /**
     * Marks the tapped server selected and calls notifyItemChanged at once, so the radio button on
     * that row is redrawn as checked. The events are deferred rather than posted here.
     */
    public static void onBindViewHolder$selectServer(ServerAdapter adapter, int position) {
        Preconditions.checkNotNullParameter(adapter, "adapter");
        adapter.servers.get(position).setSelected(true);
        adapter.notifyItemChanged(position);

        // The Handler is bound to the main looper, so the callback runs on the main thread 200 ms
        // after the tap, after this method has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> onBindViewHolder$postSelection(adapter, position), 200L);
    }

    // Publishes the chosen server of this location
    public static void onBindViewHolder$postSelection(ServerAdapter adapter, int position) {
        Preconditions.checkNotNullParameter(adapter, "adapter");
        // Posting order is fixed: ServerSelectedEvent with the location and row index first, then
        // SelectionDoneEvent.
        EventBus.post(new ServerSelectedEvent(adapter.locationModel, position));
        EventBus.post(new SelectionDoneEvent());
    }

    /**
     * Keeps the four views a bind touches, taken from the binding once and passed through the
     * precondition check with their binding names.
     */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout serverLayout;
        private final RadioButton radioButton;
        private final TextViewRegular ping;
        private final TextViewRegular serverName;

        public ServerViewHolder(ServerItemBinding serverViewBinding) {
            super(serverViewBinding.getRoot());
            TextViewRegular textViewRegular = (TextViewRegular) serverViewBinding.tvServerName;
            Preconditions.checkNotNullExpressionValue(textViewRegular, "serverViewBinding.tvServerName");
            this.serverName = textViewRegular;
            TextViewRegular textViewRegular2 = (TextViewRegular) serverViewBinding.tvPing;
            Preconditions.checkNotNullExpressionValue(textViewRegular2, "serverViewBinding.tvPing");
            this.ping = textViewRegular2;
            RadioButton radioButton = (RadioButton) serverViewBinding.rbSelected;
            Preconditions.checkNotNullExpressionValue(radioButton, "serverViewBinding.rbSelected");
            this.radioButton = radioButton;
            LinearLayout linearLayout = (LinearLayout) serverViewBinding.llServer;
            Preconditions.checkNotNullExpressionValue(linearLayout, "serverViewBinding.llServer");
            this.serverLayout = linearLayout;
        }

        public final LinearLayout getServerLayout() {
            return this.serverLayout;
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextViewRegular getPing() {
            return this.ping;
        }

        public final TextViewRegular getServerName() {
            return this.serverName;
        }
    }
}
