/*
 * View binding for the actor_details layout. bind looks up each required child by id in a fixed
 * order and either returns a binding holding all of them or throws, naming the first id it could
 * not find. inflate inflates the layout with no parent and binds it. The fields are final and set
 * only by the private constructor, which only bind calls, so a binding always holds every view;
 * getRoot returns the scroll view that the layout root was cast to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the actor_details layout (a person's page: photo, name and a row of films per role). */
public final class ActorDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView actorsT;
  /**
   * Each role comes as a heading TextView followed by its RecyclerView: actors, scenarists,
   * producers and directors.
   */
  @NonNull
  public final RecyclerView actorMoviesRv;
  @NonNull
  public final TextView scenaristsT;
  @NonNull
  public final RecyclerView scenaristMoviesRv;
  @NonNull
  public final TextView producersT;
  @NonNull
  public final RecyclerView producerMoviesRv;
  @NonNull
  public final TextView directorsT;
  @NonNull
  public final RecyclerView directorMoviesRv;
  private ActorDetailsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView actorsT, @NonNull RecyclerView actorMoviesRv, @NonNull TextView scenaristsT, @NonNull RecyclerView scenaristMoviesRv, @NonNull TextView producersT, @NonNull RecyclerView producerMoviesRv, @NonNull TextView directorsT, @NonNull RecyclerView directorMoviesRv) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.actorsT = actorsT;
    this.actorMoviesRv = actorMoviesRv;
    this.scenaristsT = scenaristsT;
    this.scenaristMoviesRv = scenaristMoviesRv;
    this.producersT = producersT;
    this.producerMoviesRv = producerMoviesRv;
    this.directorsT = directorsT;
    this.directorMoviesRv = directorMoviesRv;
  }
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
  @NonNull
  public static ActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller sets them when it adds the view.
    View root = inflater.inflate(R.layout.actor_details, null, false);
    return bind(root);
  }
  @NonNull
  public static ActorDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below and skips the constructor.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.actorsT;
      TextView actorsT = ViewBindings.findChildViewById(rootView, id);
      if (actorsT == null) {
        break missingId;
      }
      // Lookups run in field order, so a view that comes after a missing one is never reached.
      id = R.id.actorMoviesRv;
      RecyclerView actorMoviesRv = ViewBindings.findChildViewById(rootView, id);
      if (actorMoviesRv == null) {
        break missingId;
      }
      id = R.id.scenaristsT;
      TextView scenaristsT = ViewBindings.findChildViewById(rootView, id);
      if (scenaristsT == null) {
        break missingId;
      }
      id = R.id.scenaristMoviesRv;
      RecyclerView scenaristMoviesRv = ViewBindings.findChildViewById(rootView, id);
      if (scenaristMoviesRv == null) {
        break missingId;
      }
      id = R.id.producersT;
      TextView producersT = ViewBindings.findChildViewById(rootView, id);
      if (producersT == null) {
        break missingId;
      }
      id = R.id.producerMoviesRv;
      RecyclerView producerMoviesRv = ViewBindings.findChildViewById(rootView, id);
      if (producerMoviesRv == null) {
        break missingId;
      }
      id = R.id.directorsT;
      TextView directorsT = ViewBindings.findChildViewById(rootView, id);
      if (directorsT == null) {
        break missingId;
      }
      id = R.id.directorMoviesRv;
      RecyclerView directorMoviesRv = ViewBindings.findChildViewById(rootView, id);
      if (directorMoviesRv == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new ActorDetailsBinding((NestedScrollView) rootView, image, name, actorsT, actorMoviesRv, scenaristsT, scenaristMoviesRv, producersT, producerMoviesRv, directorsT, directorMoviesRv);
    }
    // getResourceName gives the full resource name; e.g. if image is found but name is absent, the
    // message ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
