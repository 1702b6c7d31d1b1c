// Stand-in for the maker's ad SDK holder of a native ad's interaction listener.
package core;

import api.AdInteractionListener;

public class AdListenerHolder {
    public AdInteractionListener interactionListener;
}
