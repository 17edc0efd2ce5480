// Stands in for androidx.databinding.adapters.SearchViewBindingAdapter (databinding-adapters, not
// served).
package androidx.databinding.adapters;

import android.widget.SearchView;

/**
 * Lacks the library's suggestion-listener adapter, its interfaces and all binding annotations.
 */
public class SearchViewBindingAdapter {
    private SearchViewBindingAdapter() {
    }

    public static void setOnQueryTextListener(SearchView view, final OnQueryTextSubmit submit,
            final OnQueryTextChange change) {
        if (submit == null && change == null) {
            view.setOnQueryTextListener(null);
            return;
        }
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return submit != null && submit.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return change != null && change.onQueryTextChange(newText);
            }
        });
    }

    public interface OnQueryTextSubmit {
        boolean onQueryTextSubmit(String query);
    }

    public interface OnQueryTextChange {
        boolean onQueryTextChange(String newText);
    }
}
