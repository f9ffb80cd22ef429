/*
 * Shows one operator's locations as a vertical list. The fragment gets the full operator list and
 * an index, inflates a layout that must contain a RecyclerView, and once the view exists fills it
 * with a LocationAdapter over that operator's countries. onCreateView must run first, because
 * onViewCreated reads the binding it creates.
 */
package operators;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.ui.binding.OperatorsLayoutBinding;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.ui.servers.LocationAdapter;
import com.vungle.warren.utility.e_2;

import java.util.List;

public final class OperatorsFragment extends BaseFragment {
    /**
     * Set in onCreateView and null before it.
     */
    private OperatorsLayoutBinding binding;
    /**
     * Held by reference, so the caller's list is read directly and its positions must stay valid
     * while the fragment is shown.
     */
    private List<OperatorModel> operators;
    /**
     * Must be in 0..size-1, or operators.get throws IndexOutOfBoundsException in onViewCreated.
     */
    private int operatorIndex;

    public OperatorsFragment(int operatorIndex, List<OperatorModel> operators) {
        this.operators = operators;
        this.operatorIndex = operatorIndex;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.operators_layout, viewGroup, false);
        // The lookup result is null-checked, so a layout without operators_rv ends in the
        // exception below instead of a half-built binding.
        RecyclerView recyclerView = (RecyclerView) e_2.o(rootView, R.id.operators_rv);
        if (recyclerView != null) {
            // The root is cast to LinearLayoutCompat, so the layout's top element must be one, or
            // a ClassCastException follows.
            this.binding = new OperatorsLayoutBinding((LinearLayoutCompat) rootView, recyclerView, 2);
            return this.binding.getRoot();
        }
        // The message names the missing view by its full resource name, which ends in
        // "id/operators_rv".
        String resourceName = rootView.getResources().getResourceName(R.id.operators_rv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((RecyclerView) this.binding.contentView).setLayoutManager(new LinearLayoutManager(getContext()));
        // A null entry gives null countries, and null countries leave the RecyclerView with a
        // layout manager but no adapter, so it shows nothing.
        OperatorModel operatorModel = operators.get(this.operatorIndex);
        List<LocationModel> countries = operatorModel != null ? operatorModel.getCountries() : null;
        if (countries != null) {
            RecyclerView recyclerView = (RecyclerView) this.binding.contentView;
            List<LocationModel> countries2 = operators.get(this.operatorIndex).getCountries();
            recyclerView.setAdapter(countries2 != null ? new LocationAdapter(requireContext(), countries2) : null);
        }
    }
}
