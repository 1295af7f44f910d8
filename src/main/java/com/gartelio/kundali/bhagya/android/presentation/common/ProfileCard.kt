/*
 * Shows one profile as a tappable card, with a 120 by 120 dp image on the left and a text column
 * on the right holding name and registration number, location, age and height, qualification, work
 * and a contact bar. Tapping the card passes the profile's regNo to onProfileClick, while
 * toggleFavourite, user and favouriteMap go straight to ProfileContactBar.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

/**
 * The opt-in is needed because the clickable Card overload taking onClick is marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileCard(
    profile: Profile,
    onProfileClick: (String) -> Unit,
    toggleFavourite: (Profile) -> Unit,
    user: User,
    favouriteMap: Map<String, Boolean>
) {
    Card(
        modifier = Modifier.padding(0.dp, 6.dp, 0.dp, 6.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        elevation = 8.dp,
        onClick = { onProfileClick(profile.regNo ?: "") },
    ) {

        Row (
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            Column(
                modifier = Modifier.padding(8.dp,12.dp,8.dp,12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileImage(profile,120.dp,120.dp)
            }
            // fillMaxWidth here fills whatever row width the image column leaves.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp,12.dp,8.dp,12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                                // Each null part becomes empty; firstName "Asha", lastName null
                                // and regNo "R1" give "Asha  (R1)".
                                ProfileText("${profile.firstName?:""} ${profile.lastName?:""} (${profile.regNo?:""})", MaterialTheme.typography.body1)
                ProfileText(profile.location?:"")
                                // With age 27, feet 5 and inch null this reads "27 yrs, 5 ft
                                // inch".
                                ProfileText("${profile.age?:""} yrs, ${profile.feet?:""} ft ${profile.inch?:""} inch")
                ProfileText(profile.qualification?:"")
                ProfileText(profile.working?:"")
                ProfileContactBar(profile, toggleFavourite, user, favouriteMap)
            }
        }
    }
}
