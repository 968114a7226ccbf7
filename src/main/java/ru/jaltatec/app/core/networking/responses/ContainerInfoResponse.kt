package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Attachment

/**
 * Ответ с информацией о контейнере.
 *
 * @property containerId Id контейнера, в котором хранится [files].
 * @property files Файлы, которые хранятся в контейнере с ID [containerId].
 */
class ContainerInfoResponse(
        val containerId: String? = null,
        val files: List<Attachment>? = null
) : BaseResponse()
