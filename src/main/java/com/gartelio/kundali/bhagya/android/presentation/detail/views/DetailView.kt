/*
 * Renders the profile detail screen from a DetailUiState held in Compose State. The screen has a
 * top bar with the name, a back button and a share action, then one scrollable column holding the
 * photo and contact bar, a card per DetailData section, and a report button. Each piece reads
 * detailState.value during composition or inside a click handler, so a state change recomposes the
 * screen with the new data. Favourite toggling goes up through onTriggerEvent as a
 * DetailEvents.ToggleFavourite. Sharing and reporting instead leave the screen through intents
 * built here from the profile and config, with fixed fallbacks when config fields are null or
 * empty.
 */
package com.gartelio.kundali.bhagya.android.presentation.detail.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileDetailContactBar
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileImage
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.interactors.detail.DetailData
import com.gartelio.kundali.bhagya.interactors.detail.DetailEvents
import com.gartelio.kundali.bhagya.interactors.detail.DetailUiState

/**
 * The back icon receives navigateBack unchanged, and onTriggerEvent is used only for the favourite
 * toggle in the contact bar.
 */
@Composable
fun DetailView(
    detailState: State<DetailUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (DetailEvents) -> Unit
) {
    // This context is read once and passed to both the share and report handlers; shareProfile
    // casts it to Activity, so the screen has to be composed inside an Activity.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { DetailViewTitle(detailState = detailState) },
                navigationIcon = { DetailViewNavigationIcon(navigateBack = navigateBack) },
                actions = { DetailViewActions(context = context, detailState = detailState) },
                contentColor = Color.White,
                elevation = 12.dp
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The whole body scrolls as one column, and its zero padding leaves all spacing to the
            // children.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The photo and contact bar appear only when a profile is present; with a null
                // profile this block is skipped, but the section cards below can still render.
                detailState.value.profile?.let { profile ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ProfileImage(profile = profile, width = 240.dp, height = 240.dp)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The lambda is remembered with onTriggerEvent as its key, so the contact
                        // bar keeps the same instance across recompositions until that callback
                        // changes. It wraps whichever profile the bar passes back, alongside the
                        // current user and favourite map.
                        ProfileDetailContactBar(
                            profile,
                            remember(onTriggerEvent) { { profile: Profile -> onTriggerEvent(DetailEvents.ToggleFavourite(profile)) } },
                            detailState.value.user,
                            detailState.value.favouriteMap
                        )
                    }
                }
                // Each section gets one card in list order, and an empty list shows no cards.
                detailState.value.detailDataList.forEach { data ->
                    Card(
                        modifier = Modifier
                            .padding(6.dp)
                            .fillMaxWidth(),
                        shape = MaterialTheme.shapes.small,
                        elevation = 8.dp
                    ) {
                        DetailDataItem(detailData = data)
                    }
                }
                // Like the photo block, the report button needs a loaded profile.
                if (detailState.value.profile != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Button(
                            onClick = { detailViewButtonClick(detailState, context) },
                            modifier = Modifier
                                .padding(8.dp)
                                .width(200.dp),
                            elevation = ButtonDefaults.elevation(),
                            shape = RoundedCornerShape(20.dp)
                        ) {
                            ComposableSingletonsDetailView.reportProfileButtonText(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shares plain text through the system chooser. A null profile or name part falls back to an empty
 * string. The link uses the config base URL when it is non-empty, otherwise a fixed default,
 * followed by /detail/ and the regNo. The cast throws ClassCastException if the context is not an
 * Activity.
 */
private fun shareProfile(context: Context, profile: Profile?, config: Config?) = ShareCompat.IntentBuilder.from(context as Activity)
    .setType("text/plain")
    .setChooserTitle("Share Profile - ${profile?.firstName ?: ""} ${profile?.lastName ?: ""}")
    .setText(
        "Sharing the profile of ${profile?.firstName ?: ""} ${profile?.lastName ?: ""}.\n\n " +
                "${config?.baseUrl?.takeIf { it.isNotEmpty() } ?: "https://www.matrimony-app.example"}/detail/${profile?.regNo} \n\n" +
                "GSB-KundaliBhagya is a FREE Matrimony Application exclusively for Konkani speaking GSB community.\n\n" +
                "http://play.google.com/store/apps/details?id=${context.packageName}"
    ).startChooser()

/**
 * Builds a SEND intent but does not start it; detailViewButtonClick wraps it in a chooser and
 * launches that.
 */
private fun getEmailIntent(profile: Profile?, config: Config?): Intent = Intent(Intent.ACTION_SEND).apply {
    // EXTRA_EMAIL takes an array of recipients, and here it always holds exactly one: the config
    // email when non-empty, otherwise the fixed support address.
    putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf(
            config?.email?.takeIf { it.isNotEmpty() } ?: "support@matrimony-app.example"
        )
    )
    // The subject carries only the reg no, which is the one identifier of the reported profile in
    // this message.
    putExtra(Intent.EXTRA_SUBJECT, "Report Profile - ${profile?.regNo}")
    putExtra(
        Intent.EXTRA_TEXT, "Please write your query regarding the profile below:" +
                " (Example: Already married, delete profile, etc.)\n\n"
    )
    // The message/rfc822 type steers the chooser toward email clients rather than every app that
    // accepts text.
    type = "message/rfc822"
}

@Composable
fun DetailViewTitle(detailState: State<DetailUiState>) {
    // The title comes from DetailUiState.name, not from the profile, so it does not depend on the
    // profile being non-null.
    Text(text = detailState.value.name, color = Color.White)
}

@Composable
fun DetailViewNavigationIcon(navigateBack: () -> Unit) {
    // Tapping only calls navigateBack, and no DetailEvents is sent.
    IconButton(onClick = navigateBack, content = ComposableSingletonsDetailView.backIcon)
}

/**
 * Shares the loaded profile's link; the context must be an Activity (see shareProfile).
 */
@Composable
fun DetailViewActions(context: Context, detailState: State<DetailUiState>) {
    // The state is read inside the click lambda, so the share uses the profile and config current
    // at tap time rather than at composition.
    IconButton(
        onClick = { shareProfile(context, detailState.value.profile, detailState.value.config) },
        content = ComposableSingletonsDetailView.shareIcon
    )
}

/**
 * One section: its title, then each line as "subHeading body"; a null body shows as empty.
 */
@Composable
fun DetailDataItem(detailData: DetailData) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title renders as empty text, so the card still keeps its header row.
        Text(text = detailData.title ?: "", style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
        detailData.detailDataBodyList.forEach { body ->
            Row(modifier = Modifier.padding(top = 4.dp)) {
                // The fixed 120dp sub-heading width lines up every body text in a card at the same
                // offset, and longer sub-headings wrap inside that width.
                Text(text = body.subHeading ?: "", style = MaterialTheme.typography.body2, modifier = Modifier.width(120.dp))
                Text(text = body.body ?: "", style = MaterialTheme.typography.body2)
            }
        }
    }
}

/**
 * Reports the profile: a chooser for an email to the config's address with the reg no in the
 * subject.
 */
fun detailViewButtonClick(detailState: State<DetailUiState>, context: Context) {
    // The chooser is shown even if only one email app can handle the intent. Passing a null Bundle
    // means the launch uses no extra activity options.
    ContextCompat.startActivity(
        context,
        Intent.createChooser(getEmailIntent(detailState.value.profile, detailState.value.config), "Choose :"),
        null
    )
}
