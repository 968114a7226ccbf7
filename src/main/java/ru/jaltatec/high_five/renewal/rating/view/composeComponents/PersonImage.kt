/*
 * Shows a person's avatar with Glide. It loads the image from the URL, shows a placeholder
 * drawable while loading, cross-fades in the circle-cropped result, and on failure shows a letter
 * avatar built from the person's stub letter and background color. The default modifier makes it
 * 50dp, clips it to a circle and adds a UI test tag. A preview renders it with a default-built
 * PersonImage inside the app theme.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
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
 * A caller's modifier replaces the whole default chain, so the 50dp size, circle clip, z-index and
 * test tag are lost unless the caller repeats them.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PersonImage(
    modifier: Modifier = Modifier
        .size(50.dp)
        .clip(CircleShape)
        .zIndex(0F)
        .testTag("personImage".asUiTestTag()),
    personImage: PersonImage,
) {
    // The context is read here in composition because the requestBuilderTransform lambda below is
    // not composable and cannot read LocalContext itself.
    val context = LocalContext.current
    GlideImage(
        model = personImage.url,
        contentDescription = "",
        modifier = modifier,
        contentScale = ContentScale.FillBounds,
        loading = placeholder(R.drawable.avatar_placeholder),
        transition = CrossFade,
        requestBuilderTransform = {
            it.circleCrop()
                .error(
                    LetterAvatar.createAvatar(
                        letterStub = personImage.stub
                            .orEmpty(),
                        context = context,
                        backgroundColor = personImage.backgroundColor
                            .orEmpty(),
                    )
                )
        }
    )
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        PersonImage(personImage = PersonImage())
    }
}
