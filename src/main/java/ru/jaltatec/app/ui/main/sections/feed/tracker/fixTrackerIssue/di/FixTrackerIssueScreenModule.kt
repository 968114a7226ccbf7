/*
 * Declares no bindings, so the graph relies solely on its dependencies.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di

import dagger.Module

@Module
internal class FixTrackerIssueScreenModule
