// Stand-in for the `options { }` builder of the older canhub image cropper, which the served
// com.vanniktech:android-image-cropper dropped: it fills that library's own CropImageOptions.
package com.canhub.cropper

import android.net.Uri

fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}) =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)

fun CropImageContractOptions.setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
    cropImageOptions.aspectRatioX = aspectRatioX
    cropImageOptions.aspectRatioY = aspectRatioY
    cropImageOptions.fixAspectRatio = true
}

fun CropImageContractOptions.setCropShape(cropShape: CropImageView.CropShape) {
    cropImageOptions.cropShape = cropShape
}

fun CropImageContractOptions.setGuidelines(guidelines: CropImageView.Guidelines) {
    cropImageOptions.guidelines = guidelines
}

fun CropImageContractOptions.setActivityTitle(title: CharSequence) {
    cropImageOptions.activityTitle = title
}

fun CropImageContractOptions.setNoOutputImage(noOutputImage: Boolean) {
    cropImageOptions.noOutputImage = noOutputImage
}
