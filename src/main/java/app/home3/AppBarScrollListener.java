package app.home3;

import androidx.fragment.app.Fragment;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * A page with a banner and a goods list; their taps reach listener (102 a banner, 101 a goods).
 */
public abstract class AppBarScrollListener extends Fragment {
    public OnAppListener.OnViewChangeListener listener;
}
