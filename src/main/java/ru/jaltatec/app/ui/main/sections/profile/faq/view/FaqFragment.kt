/*
 * In onCreate the fragment injects itself from a component, and then it draws the whole screen in
 * Compose from the view model's state. FaqScreen reads topicsList and currentTopic, and shows the
 * first topic until one is picked. TopicPicker sends a new choice back through changeTopic. Each
 * question row keeps its own open flag in composition. The custom-question row collects text, and
 * sendToSupport passes it to the view model, which hands back an intent to start.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerFaqScreenComponent
import ru.jaltatec.app.core.di.components.FaqScreenComponent
import ru.jaltatec.app.core.di.dependencies.FaqScreenDependencies
import ru.jaltatec.app.ui.main.composeComponents.AppMainToolbar
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQCustomQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQTopic
import ru.jaltatec.app.ui.main.sections.profile.faq.presentation.FaqViewModel
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.safeNavigateUp

/**
 * FAQ screen: a topic picker, the topic's questions with expandable answers and, last, a form that
 * e-mails the question to support.
 */
class FaqFragment : CoreFragment() {

    override val name: String = "FaqScreen"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: FaqViewModel.Factory

    /**
     * The factory lambda reads viewModelFactory, which is set only when onCreate runs
     * component.inject, so the view model must not be created before that.
     */
    val viewModel: FaqViewModel by assistedViewModel { viewModelFactory.create(it) }

    /**
     * Built from the FaqScreenDependencies that findDependenciesByClass finds; onCreate is where
     * it is first read.
     */
    private val component: FaqScreenComponent by nonConfigurationInstance {
        DaggerFaqScreenComponent.factory()
            .create(findDependenciesByClass(FaqScreenDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate and before any view work: the Compose content reads
        // viewModel, and sendToSupport reads analytics.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // There is no XML layout; the screen is one ComposeView whose content sits inside
        // AppTheme, and the DnevnikTheme colours and typography are read inside it.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FaqScreen()
                }
            }
        }
    }

    @Composable
    private fun FaqScreen() {
        val topics = viewModel.topicsList.value
        // Until a topic is chosen, currentTopic is null and the first loaded topic is shown. With
        // an empty topic list both values are null, so the picker title is blank and no rows
        // appear.
        val currentTopic = viewModel.currentTopic.value ?: topics?.firstOrNull()
        Scaffold(
            topBar = {
                AppMainToolbar(R.string.faq_title) { findNavController().safeNavigateUp() }
            },
            backgroundColor = DnevnikTheme.colors.dkMainBackground,
        ) { padding ->
            Column(modifier = Modifier.padding(padding).fillMaxSize()) {
                // Null topics mean nothing is loaded yet, so only the toolbar is drawn, with no
                // picker and no list.
                if (topics != null) {
                    TopicPicker(topics, currentTopic)
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A null topic gives an empty list. Each entry is drawn by its kind,
                        // either an answered question or the support form.
                        items(currentTopic?.questions.orEmpty()) { question ->
                            when (question) {
                                is FAQQuestion -> QuestionItem(question)
                                is FAQCustomQuestion -> CustomQuestionItem()
                            }
                            // The divider follows every entry, including the last one.
                            Divider(color = DnevnikTheme.colors.dkSystemGray)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun TopicPicker(topics: List<FAQTopic>, currentTopic: FAQTopic?) {
        // The menu's open flag is composition state only, so it starts closed whenever TopicPicker
        // enters composition.
        var expanded by remember { mutableStateOf(false) }
        // clickable comes before padding in the chain, so a tap anywhere in the padded box opens
        // the menu, not only a tap on the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DnevnikTheme.colors.dkBackground)
                .clickable { expanded = true }
                .padding(16.dp)
                .testTag(asUiTestTag("topicTextView"))
        ) {
            Column {
                Text(
                    text = stringResource(R.string.faq_topic),
                    color = DnevnikTheme.colors.dkLightText,
                    style = DnevnikTheme.typography.dkFootnote,
                )
                Text(
                    text = currentTopic?.title.orEmpty(),
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkHeadline,
                )
            }
            // Picking a topic closes the menu and then calls changeTopic. The shown title and list
            // change only when the view model's currentTopic does.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                topics.forEach { topic ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        viewModel.changeTopic(topic)
                    }) {
                        Text(text = topic.title)
                    }
                }
            }
        }
    }

    @Composable
    private fun QuestionItem(question: FAQQuestion) {
        // Keyed on the question, so when another question lands in this list slot it starts closed
        // instead of inheriting the previous open flag.
        var opened by remember(question) { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DnevnikTheme.colors.dkBackground)
                .clickable { opened = !opened }
                .padding(16.dp)
        ) {
            Text(
                text = question.title,
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkText,
            )
            // The answer is parsed only while the row is open. fromHtml followed by toString keeps
            // plain text and drops links and styling. For example, "a\r\nb" becomes "a<br>b" and
            // is shown as two lines.
            if (opened) {
                // Windows line breaks become <br> before parsing, because HTML collapses raw newlines.
                Text(
                    text = HtmlCompat.fromHtml(
                        question.answer.replace("\r\n", "<br>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkCaption,
                )
            }
        }
    }

    @Composable
    private fun CustomQuestionItem() {
        // The open flag and the typed text are unkeyed composition state. They survive
        // recomposition, but they are lost when the LazyColumn disposes this row, for example when
        // it scrolls out of view.
        var opened by remember { mutableStateOf(false) }
        var text by remember { mutableStateOf("") }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DnevnikTheme.colors.dkBackground)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.faq_custom_question),
                modifier = Modifier.clickable { opened = !opened },
                color = DnevnikTheme.colors.dkDefaultBlue,
                style = DnevnikTheme.typography.boldDkText,
            )
            if (opened) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag(asUiTestTag("questionText")),
                    label = { Text(text = stringResource(R.string.faq_custom_question_hint)) },
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = DnevnikTheme.colors.dkTextColor,
                        cursorColor = DnevnikTheme.colors.dkDefaultBlue,
                        focusedBorderColor = DnevnikTheme.colors.dkDefaultBlue,
                        unfocusedBorderColor = DnevnikTheme.colors.dkWildGray,
                        focusedLabelColor = DnevnikTheme.colors.dkDefaultBlue,
                        unfocusedLabelColor = DnevnikTheme.colors.dkLightText,
                    ),
                )
                Button(
                    onClick = { sendToSupport(text) },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag(asUiTestTag("sendButton")),
                ) {
                    Text(text = stringResource(R.string.faq_send_to_support))
                }
            }
        }
    }

    private fun sendToSupport(text: String) {
        // The action is logged before the view model builds the e-mail, so it is recorded even
        // when no intent comes back.
        analytics.logAction(this, "SendToSupport")
        viewModel.buildEmailBodyAndSend(text) { intent ->
            if (isAdded) {
                startActivity(intent)
            }
        }
    }
}
