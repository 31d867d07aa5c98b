/*
 * Shows a list of actors, each with a name, a photo and a fixed actor label, and reports a tap on
 * a row to one callback. setActors replaces the held list and redraws every row. onBindViewHolder
 * fills a row through ActorViewHolder.bind and wires its click to onActorClicked, which looks the
 * actor up by the position the row was bound at. setOnActorClickListener must be called before the
 * first tap.
 */
package uz.i_tv.player.ui.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ImageRequest
import uz.i_tv.core.model.details.MovieDetailsModel.Actor
import uz.i_tv.player.R
import app.ui.binding.ActorItemBinding

class ActorsAdapter : RecyclerView.Adapter<ActorsAdapter.ActorViewHolder>() {


    /**
     * The adapter's own copy of the shown actors; only setActors changes it.
     */
    private val actors = ArrayList<Actor>()
    
    /**
     * Because this is lateinit, a tap before setOnActorClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Actor) -> Unit


    fun setOnActorClickListener(listener: (Actor) -> Unit) {
        this.listener = listener
    }

    inner class ActorViewHolder(val binding: ActorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        
        fun bind(itemData: Actor) {
            binding.name.text = itemData.personName
            binding.image.load(itemData.files?.imageUrl) {
                // The placeholder is shown while loading and when loading fails
                listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, throwable: coil.request.ErrorResult) {
                        binding.image.setImageResource(R.drawable.actor_placeholder)
                        super.onError(request, throwable)
                    }

                    override fun onStart(request: ImageRequest) {
                        super.onStart(request)
                        binding.image.setImageResource(R.drawable.actor_placeholder)
                    }
                })
            }
            // The label is the same string for every actor, whatever the actor's data holds.
            binding.actorType.text = binding.root.context.getString(R.string.actor)
        }
        
    }

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(actors[position])
        // The position is fixed at bind time; setActors redraws all rows, so clicks stay matched
        // to the current list.
        holder.itemView.setOnClickListener { onActorClicked(position, it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActors(data: List<Actor>) {
        actors.clear()
        actors.addAll(data)
        notifyDataSetChanged()
    }

    private fun onActorClicked(position: Int, view: View) {
        listener(actors[position])
    }

    override fun getItemCount() = actors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        return ActorViewHolder(
            ActorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
