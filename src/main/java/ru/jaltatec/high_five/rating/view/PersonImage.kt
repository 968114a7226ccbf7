/*
 * Shows a person's avatar as a circular image that Glide loads from the model's URL and
 * cross-fades in. A placeholder drawable shows while the image loads, and a generated letter
 * avatar replaces it if loading fails. A preview renders it inside the app theme.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.R

/**
 * The default modifier sets a 50dp size, a circle clip and a UI test tag. Passing any modifier
 * replaces all of these rather than adding to them.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PersonImage(
    modifier: Modifier = Modifier
        .size(50.dp)
        .clip(CircleShape)
        .zIndex(0f)
        .testTag("personImage".asUiTestTag()),
    personImage: PersonImage,
) {
    // The context is read here, during composition, because the non-composable request lambda
    // below needs it to build the letter avatar.
    val context = LocalContext.current

    GlideImage(
        model = personImage.url,
        contentDescription = "",
        modifier = modifier,
        transition = CrossFade,
        contentScale = ContentScale.FillBounds,
        requestBuilderTransform = {
            // Falls back to a letter avatar when the image can't be loaded
            it.circleCrop()
                .error(
                    LetterAvatar.createAvatar(
                        personImage.stub ?: "",
                        context,
                        backgroundColor = personImage.backgroundColor ?: ""
                    )
                )
        }, loading = placeholder(R.drawable.avatar_placeholder)
    )
}

@DevicePreviews
@Composable
private fun Preview() {
    // The preview model sets only a stub, which feeds the letter avatar used on error.
    AppTheme { PersonImage(personImage = PersonImage(stub = "ÐÐ°")) }
}
