/*
 * Shows a list of locations, each as an expandable card with a name, a flag image loaded through
 * Coil, and a nested list of that location's servers. onCreateViewHolder inflates the card layout
 * and gathers its child views into a binding, which LocationViewHolder unpacks into typed fields.
 * onBindViewHolder then fills those views from the location at the given position. Expansion state
 * lives on each LocationModel rather than in the views. A click flips the model flag and asks
 * RecyclerView to rebind that one row, which re-reads the flag to show or hide the server list and
 * swap the arrow icon.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.home.FlagImageListener;

import databinding.LocationItemBinding;

import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to load the two arrow drawables, and to build each nested layout
     * manager and server adapter.
     */
    private Context context;
    /**
     * Read by position on every bind and by getItemCount; the constructor keeps the caller's list
     * reference, so toggling expansion writes into the caller's LocationModel objects.
     */
    private List<LocationModel> locations;

    public LocationAdapter(Context context, List<LocationModel> locations) {
        this.context = context;
        this.locations = locations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent,"parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(2131493037, parent, false);
        // id reported when a required child view is missing
        int missingId = 2131296393;
        // Each lookup is checked before the next one, and missingId is moved forward just before
        // it, so a null result stops the chain with that view's id still held. For example, if the
        // flag lookup returns null, missingId holds the id set right before it and the exception
        // below names the flag view.
        ImageView btnCollapse = (ImageView) com.vungle.warren.utility.e_2.o(view, 2131296393);
        if (btnCollapse != null) {
            missingId = 2131296508;
            RelativeLayout expandableLayout = (RelativeLayout) com.vungle.warren.utility.e_2.o(view, 2131296508);
            if (expandableLayout != null) {
                missingId = 2131296617;
                ImageView ivCountryFlag = (ImageView) com.vungle.warren.utility.e_2.o(view, 2131296617);
                if (ivCountryFlag != null) {
                    missingId = 2131296634;
                    LinearLayout linearLayout = (LinearLayout) com.vungle.warren.utility.e_2.o(view, 2131296634);
                    if (linearLayout != null) {
                        missingId = 2131296641;
                        LinearLayout llLocation = (LinearLayout) com.vungle.warren.utility.e_2.o(view, 2131296641);
                        if (llLocation != null) {
                            missingId = 2131296792;
                            RecyclerView rvServers = (RecyclerView) com.vungle.warren.utility.e_2.o(view, 2131296792);
                            if (rvServers != null) {
                                missingId = 2131296953;
                                TextViewMedium tvCountryName = (TextViewMedium) com.vungle.warren.utility.e_2.o(view,
                                        2131296953);
                                if (tvCountryName != null) {
                                    // Reached only when all seven child lookups are non-null; the
                                    // root view is cast to MaterialCardView, so a layout with
                                    // another root type fails with a ClassCastException.
                                    LocationItemBinding locationItemBinding = new LocationItemBinding(
                                            (MaterialCardView) view, btnCollapse, expandableLayout, ivCountryFlag,
                                            linearLayout, llLocation, rvServers, tvCountryName);
                                    return new LocationViewHolder(locationItemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here. The id is turned into its resource name for a
        // readable message, and creation fails instead of returning a holder with missing views.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Preconditions.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns LocationViewHolder
        // instances.
        LocationViewHolder viewHolder = (LocationViewHolder)holder;
        // Any exception while binding is caught and logged, so a failing row is left partly bound
        // instead of crashing the list.
        try {
            viewHolder.getCountryName().setText(locations.get(position).getName());
            ImageView iv = viewHolder.getFlagView();
            String flagUrl = locations.get(position).getFlagUrl();
            // enqueue is asynchronous, so the flag may appear after this method returns; the
            // request targets the ImageView directly and takes the loader's default options.
            ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(iv.getContext());
            builder.data(flagUrl);
            builder.target(iv);
            builder.defaults(imageLoader.getDefaults());
            builder.listener(new FlagImageListener(4));
            imageLoader.enqueue(builder.build());
            // Both branches set both the visibility and the icon, because a recycled holder keeps
            // whatever state the previous row left on it.
            if (locations.get(position).isExpanded()) {
                viewHolder.getExpandableLayout().setVisibility(View.VISIBLE);
                viewHolder.getCollapseButton().setImageDrawable(context.getDrawable(2131231646));
            } else {
                viewHolder.getCollapseButton().setImageDrawable(context.getDrawable(2131231645));
                viewHolder.getExpandableLayout().setVisibility(View.GONE);
            }
            // The listener captures this bind's position. A click flips that model's flag, and the
            // resulting rebind comes back to the branch above with the opposite state.
            viewHolder.getLocationLayout().setOnClickListener(v -> onBindViewHolder$toggleExpanded(this, position));
            // A new layout manager and ServerAdapter are built on every bind, so the nested list
            // always shows the servers of the location now in this holder and is tied to that
            // location.
            viewHolder.getServersView().setLayoutManager(new LinearLayoutManager(context));
            viewHolder.getServersView().setAdapter(new ServerAdapter(context, locations.get(position).getServers(), locations.get(position)));
        } catch (Exception e10) {
            e10.printStackTrace();
            Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
        }
    }

    /**
     * Called from the row click listener. Flipping isExpanded on the model is what keeps the state
     * across scrolling and recycling. notifyItemChanged then rebinds only that position: a
     * collapsed row at position 2 becomes expanded, and only row 2 is redrawn.
     */
    public static void onBindViewHolder$toggleExpanded(LocationAdapter adapter, int position) {
        Preconditions.checkNotNullParameter(adapter, "adapter");

        adapter.locations.get(position).setExpanded(!adapter.locations.get(position).isExpanded());
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no binds.
        return locations.size();
    }

    /**
     * Keeps the six views a bind touches, taken from the binding once so that binds need no
     * further lookups.
     */
    public static final class LocationViewHolder extends RecyclerView.ViewHolder {
        private ImageView collapseButton;
        private RelativeLayout expandableLayout;
        private ImageView flagView;
        private final LinearLayout locationLayout;
        private RecyclerView serversView;
        private TextViewMedium countryName;

        /**
         * Each binding field is passed to the precondition check, labelled with its binding name,
         * before it is stored.
         */
        public LocationViewHolder(LocationItemBinding locationViewBinding) {
            super(locationViewBinding.getRoot());
            TextViewMedium textViewMedium = (TextViewMedium)locationViewBinding.tvCountryName;
            Preconditions.checkNotNullExpressionValue(textViewMedium,"locationViewBinding.tvCountryName");
            this.countryName = textViewMedium;
            ImageView imageView = locationViewBinding.ivCountryFlag;
            Preconditions.checkNotNullExpressionValue(imageView,"locationViewBinding.ivCountryFlag");
            this.flagView = imageView;
            ImageView imageView2 = locationViewBinding.btnCollapse;
            Preconditions.checkNotNullExpressionValue(imageView2,"locationViewBinding.btnCollapse");
            this.collapseButton = imageView2;
            RecyclerView recyclerView = (RecyclerView)locationViewBinding.rvServers;
            Preconditions.checkNotNullExpressionValue(recyclerView,"locationViewBinding.rvServers");
            this.serversView = recyclerView;
            LinearLayout linearLayout = (LinearLayout)locationViewBinding.llLocation;
            Preconditions.checkNotNullExpressionValue(linearLayout,"locationViewBinding.llLocation");
            this.locationLayout = linearLayout;
            RelativeLayout relativeLayout = (RelativeLayout)locationViewBinding.expandableLayout;
            Preconditions.checkNotNullExpressionValue(relativeLayout,"locationViewBinding.expandableLayout");
            this.expandableLayout = relativeLayout;
        }

        public final TextViewMedium getCountryName() {
            return this.countryName;
        }
        public final ImageView getCollapseButton() {
            return this.collapseButton;
        }
        public final RelativeLayout getExpandableLayout() {
            return this.expandableLayout;
        }
        public final ImageView getFlagView() {
            return this.flagView;
        }
        public final LinearLayout getLocationLayout() {
            return this.locationLayout;
        }
        public final RecyclerView getServersView() {
            return this.serversView;
        }
    }
}
