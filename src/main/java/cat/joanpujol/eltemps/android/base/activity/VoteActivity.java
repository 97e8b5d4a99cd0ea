package cat.joanpujol.eltemps.android.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;

import com.google.inject.Inject;

import unnamed.PredictionBindingAnnotation;
import unnamed.UsageStats;

/**
 * Simple Activity containing buttons and message to ask if user wants to vote current app and
 * open link to vote if user clicks in yes button.
 */
public class VoteActivity extends BaseNoSherlockActivity
{
   /**
    * Url to open to vote the app
    */
   @Inject @PredictionBindingAnnotation
   private Uri voteUri;

   /**
    * App context
    */
   @Inject
   private Context context;

   /**
    * To track ask for vote dialog status
    */
   @Inject
   UsageStats voteTracker;

   /**
    * Listener to handle button clicks
    */
   private View.OnClickListener clickListener = new VoteClickListener(this);

   /**
    * Buttons
    */
   Button yesButton, noButton, rememberButton, alreadyVotedButton;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // The layout must be set before any findViewById call, or the lookups below return null.
      setContentView(LayoutResources.vote);

      yesButton = (Button) findViewById(ResourceIds.voteYesButton);
      noButton = (Button) findViewById(ResourceIds.voteNoButton);
      rememberButton = (Button) findViewById(ResourceIds.voteRememberButton);
      alreadyVotedButton = (Button) findViewById(ResourceIds.voteAlreadyVotedButton);

      // Listeners are attached only after all four buttons are looked up; calling this earlier
      // would hit null fields.
      setListeners();
   }

   /**
    * Set click listener for each button
    */
   private void setListeners()
   {
      yesButton.setOnClickListener(clickListener);
      noButton.setOnClickListener(clickListener);
      alreadyVotedButton.setOnClickListener(clickListener);
      rememberButton.setOnClickListener(clickListener);
   }

   /**
    * Open the vote url with a VIEW intent to vote the app
    */
   final void openVoteUrl()
   {
      Intent intent = new Intent(Intent.ACTION_VIEW, voteUri);
      // The click listener calls this after finish(), and the intent is started through the
      // injected context rather than this activity.
      context.startActivity(intent);
   }
}
