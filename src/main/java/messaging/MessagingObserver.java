/*
 * Reacts to androidx Observer updates for the messaging screen, with viewType choosing how the
 * value is read. A messaging state is turned into a list of MessagingCell objects and pushed to
 * the activity's view, together with progress and connection-banner updates. A tooltip is shown as
 * a Notice, and any other update rebuilds the options menu. The cell pipeline runs in three
 * passes: an optional typing indicator is appended, per-item CellProps are computed from each
 * item's neighbours, and each item is matched by type to a cell state, layout and view class.
 */
package messaging;

import tormevan.app.R;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import actions.RetryAction;
import avatars.AvatarStateFactory;
import banner.ConnectionBanner;
import cells.ActionClickListener;
import cells.ActionOption;
import cells.ActionOptionsState;
import cells.AgentFileState;
import cells.AgentImageState;
import cells.AgentMessageState;
import cells.AvatarRenderer;
import cells.CellFactory;
import cells.CellProps;
import cells.CellPropsFactory;
import cells.EndUserFileState;
import cells.EndUserImageState;
import cells.EndUserMessageState;
import cells.MessagingCell;
import cells.MessagingState;
import cells.ResponseOptionsState;
import cells.SystemMessageState;
import cells.TypingIndicatorItem;
import cells.TypingIndicatorState;
import collections.Lists;
import com.google.firebase.messaging.s_2;
import images.ImageLoader;
import notices.Notice;
import options.ResponseOptionListener;
import tasks.ProgressTask;
import typing.TypingState;
import util.CellAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.ui.ActionOptionsView;
import zendesk.classic.messaging.ui.AgentFileCellView;
import zendesk.classic.messaging.ui.AgentImageCellView;
import zendesk.classic.messaging.ui.AgentMessageView;
import zendesk.classic.messaging.ui.EndUserFileCellView;
import zendesk.classic.messaging.ui.EndUserImageCellView;
import zendesk.classic.messaging.ui.EndUserMessageView;
import zendesk.classic.messaging.ui.MessagingView;
import zendesk.classic.messaging.ui.ResponseOptionsView;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;
import zendesk.classic.messaging.ui.SystemMessageView;
import zendesk.classic.messaging.ui.TypingIndicatorView;
import zendesk.commonui.AlmostRealProgressBar;

/**
 * Observer that manages messagingView state changes
 */
public final class MessagingObserver implements Observer {
	/**
	 * Fixed at construction; it picks which branch of onChanged runs, so one class serves several
	 * observed values of different types.
	 */
	public final int viewType;
	public final MessagingActivity activity;

	public MessagingObserver(MessagingActivity activity, int viewType) {
		this.viewType = viewType;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object object) {
		// The cast in each branch assumes the observer was registered with a matching viewType; a
		// mismatched pairing fails with ClassCastException.
		switch (viewType) {
			case 0: { // Messages ViewModel
				MessagingState viewModel = (MessagingState) object;
				MessagingView messagingView = activity.r;
				CellFactory cellFactory = activity.k;
				ImageLoader imageLoader = activity.l;
				EventListener eventListener = activity.j;
				EventBuilder eventBuilder = activity.m;
				// A null state changes nothing, not even the banner or the retry action.
				if (viewModel != null) {
					List messages = viewModel.messages;
					List cellList;
					// A state with a null message list clears the cells but still runs the
					// progress and banner steps below.
					if (messages == null) {
						cellList = Collections.emptyList();
					} else {
						ArrayList items = Lists.copyOf(messages);
						String typingIndicatorId = CellFactory.typingIndicatorId;
						TypingState typingState = viewModel.typingState;
						// The typing indicator is appended after every message and before props
						// are computed, so the neighbour rules treat it like the last message. A
						// null typing agent falls back to CellFactory.defaultAgent, and the item
						// always uses the shared typingIndicatorId.
						if (typingState != null && typingState.typing) {
							AgentDetails agent = (AgentDetails) typingState.agent;
							AgentDetails typingAgent = agent == null ? CellFactory.defaultAgent : agent;
							Date date = cellFactory.dateProvider.now();
							items.add(new TypingIndicatorItem(date, typingIndicatorId, typingAgent));
						}

						// Visibility and spacing of each cell depend on its neighbours
						CellPropsFactory propsFactory = cellFactory.propsFactory;
						List propsList;
						if (Lists.isEmpty(items)) {
							propsList = Collections.emptyList();
						} else {
							// One CellProps per item, in item order; propsList.get(i) further down
							// relies on this index alignment.
							ArrayList computedProps = new ArrayList<>(items.size());
							int index = 0;
							while (index < items.size()) {
								// previous and next are null at the ends of the list, and the
								// rules below treat that as a break in the group.
								MessageItem previous;
								if (index > 0) {
									previous = (MessageItem) items.get(index - 1);
								} else {
									previous = null;
								}
								MessageItem current = (MessageItem) items.get(index);
								index++;
								MessageItem next;
								if (index < items.size()) {
									next = (MessageItem) items.get(index);
								} else {
									next = null;
								}
								// The label is hidden (GONE) only when the item is not on side 1,
								// directly follows an item on the same side, and the two are not
								// agent messages from different agent ids. For example, two
								// consecutive agent texts from agent id a hide the second label,
								// but if the second came from id b it stays VISIBLE; the first
								// item always shows its label.
								int side = CellPropsFactory.sideOf(current);
								int labelVisibility = side != 1 && previous != null && side == CellPropsFactory.sideOf(previous)
										&& (!(current instanceof AgentMessage) || !(previous instanceof AgentMessage)
										|| ((AgentMessage) current).agent.id.equals(((AgentMessage) previous).agent.id))
										? View.GONE : View.VISIBLE;
								// The last item gets separatedSpacing. Any other item gets
								// groupedSpacing unless the next item is not a SystemItem and is
								// on a different side, which restores separatedSpacing. So an item
								// followed by one on the other side is separated, while an item
								// followed by a system item stays grouped.
								int bottomSpacing = propsFactory.separatedSpacing;
								if (next != null) {
									boolean nextIsSystem = next instanceof SystemItem;
									int separatedSpacing = bottomSpacing;
									bottomSpacing = propsFactory.groupedSpacing;
									if (!nextIsSystem && CellPropsFactory.sideOf(current) != CellPropsFactory.sideOf(next)) {
										bottomSpacing = separatedSpacing;
									}
								}
								// The avatar is always INVISIBLE on side 1. Elsewhere it is
								// INVISIBLE when the next item is on the same side and is not an
								// agent message from a different agent, so only the last item of
								// each run gets VISIBLE.
								int currentSide = CellPropsFactory.sideOf(current);
								int avatarVisibility = currentSide == 1 || next != null && currentSide == CellPropsFactory.sideOf(next)
										&& (!(current instanceof AgentMessage) || !(next instanceof AgentMessage)
										|| ((AgentMessage) current).agent.id.equals(((AgentMessage) next).agent.id))
										? View.INVISIBLE : View.VISIBLE;
								computedProps.add(new CellProps(labelVisibility, bottomSpacing, avatarVisibility));
							}
							propsList = computedProps;
						}

						// Items whose type matches no branch give a null cell and are left out, so
						// builtCells may be shorter than items while props still line up by index.
						ArrayList builtCells = new ArrayList<>(items.size());
						for (int i = 0; i < items.size(); i++) {
							MessageItem item = (MessageItem) items.get(i);
							CellProps props = (CellProps) propsList.get(i);
							boolean fromUser = item instanceof UserMessage;
							EventHandler eventHandler = cellFactory.eventHandler;
							EventBuilder builder = cellFactory.eventBuilder;
							MessagingCell cell;
							// User items are tried as text, then image, then file; each gets a
							// CellAction carrying the item and the cell factory's handler and
							// builder.
							if (fromUser) {
								if (item instanceof UserTextMessage) {
									UserTextMessage textMessage = (UserTextMessage) item;
									String id = textMessage.id;
									CellAction action = new CellAction(eventHandler, textMessage, builder, 23);
									DeliveryStatus status = textMessage.status;
									String text = textMessage.text;
									EndUserMessageState cellState = new EndUserMessageState(id, props, status, action, text);
									cell = new MessagingCell(id, cellState, R.layout.messaging_cell_end_user_message, EndUserMessageView.class);
								} else {
									boolean isImage = item instanceof UserImageMessage;
									AttachmentSettings attachmentSettings = viewModel.attachmentSettings;
									// Image and file cells also receive the state's
									// attachmentSettings, and only the image cell gets the
									// ImageLoader.
									if (isImage) {
										UserImageMessage imageMessage = (UserImageMessage) item;
										String id = imageMessage.id;
										CellAction action = new CellAction(eventHandler, imageMessage, builder, 23);
										AttachmentState attachmentState = imageMessage.attachmentState;
										DeliveryStatus status = imageMessage.status;
										Attachment attachment = imageMessage.attachment;
										EndUserImageState cellState = new EndUserImageState(id, props, status, action, attachment,
												attachmentState, attachmentSettings, imageLoader);
										cell = new MessagingCell(id, cellState, R.layout.messaging_cell_end_user_image, EndUserImageCellView.class);
									} else if (item instanceof UserFileMessage) {
										UserFileMessage fileMessage = (UserFileMessage) item;
										String id = fileMessage.id;
										CellAction action = new CellAction(eventHandler, fileMessage, builder, 23);
										Attachment attachment = fileMessage.attachment;
										AttachmentState attachmentState = fileMessage.attachmentState;
										DeliveryStatus status = fileMessage.status;
										EndUserFileState cellState = new EndUserFileState(id, props, status, action, attachment,
												attachmentState, attachmentSettings);
										cell = new MessagingCell(id, cellState, R.layout.messaging_cell_end_user_file, EndUserFileCellView.class);
									} else {
										cell = null;
									}
								}
							} else if (item instanceof AgentMessage) {
								AgentMessage agentMessage = (AgentMessage) item;
								boolean isAction = agentMessage instanceof AgentActionMessage;
								AvatarRenderer avatarRenderer = cellFactory.avatarRenderer;
								// AgentOptionsMessage is tested before AgentActionMessage, so an
								// item matching both is built as an options cell. Both become an
								// ActionOptionsState on the same layout, with one ActionOption per
								// label and its own ActionClickListener; the boolean argument is
								// false for options and true for actions.
								if (agentMessage instanceof AgentOptionsMessage) {
									AgentOptionsMessage optionsMessage = (AgentOptionsMessage) agentMessage;
									ArrayList options = new ArrayList<>();
									for (MessageAction option : (List<MessageAction>) optionsMessage.options) {
										options.add(new ActionOption(option.label, new ActionClickListener(eventHandler, builder, option)));
									}
									AgentDetails agent = optionsMessage.agent;
									ActionOptionsState cellState = new ActionOptionsState(optionsMessage.text, agent.name, agent.bot, props,
											options, false, AvatarStateFactory.create(agent), avatarRenderer);
									cell = new MessagingCell(optionsMessage.id, cellState, R.layout.messaging_cell_action_options, ActionOptionsView.class);
								} else if (isAction) {
									AgentActionMessage actionMessage = (AgentActionMessage) agentMessage;
									ArrayList actionOptions = new ArrayList<>();
									for (MessageAction action : (List<MessageAction>) actionMessage.actions) {
										String label = action.label;
										ActionClickListener listener = new ActionClickListener(eventHandler, builder, action);
										actionOptions.add(new ActionOption(label, listener));
									}
									AgentDetails agent = actionMessage.agent;
									String agentName = agent.name;
									s_2 avatarState = AvatarStateFactory.create(agent);
									String text = actionMessage.text;
									boolean bot = agent.bot;
									ActionOptionsState cellState = new ActionOptionsState(text, agentName, bot, props,
											actionOptions, true, avatarState, avatarRenderer);
									String id = actionMessage.id;
									cell = new MessagingCell(id, cellState, R.layout.messaging_cell_action_options, ActionOptionsView.class);
								} else if (agentMessage instanceof AgentImageMessage) {
									AgentImageMessage imageMessage = (AgentImageMessage) agentMessage;
									Attachment attachment = imageMessage.attachment;
									AgentDetails agent = imageMessage.agent;
									String agentName = agent.name;
									s_2 avatarState = AvatarStateFactory.create(agent);
									boolean bot = agent.bot;
									AgentImageState cellState = new AgentImageState(imageLoader, props, attachment, agentName, bot,
											avatarState, avatarRenderer);
									String id = imageMessage.id;
									cell = new MessagingCell(id, cellState, R.layout.messaging_cell_agent_image, AgentImageCellView.class);
								} else if (agentMessage instanceof AgentFileMessage) {
									AgentFileMessage fileMessage = (AgentFileMessage) agentMessage;
									Attachment attachment = fileMessage.attachment;
									AgentDetails agent = fileMessage.agent;
									String agentName = agent.name;
									s_2 avatarState = AvatarStateFactory.create(agent);
									boolean bot = agent.bot;
									AgentFileState cellState = new AgentFileState(attachment, props, agentName, bot, avatarState,
											avatarRenderer);
									String id = fileMessage.id;
									cell = new MessagingCell(id, cellState, R.layout.messaging_cell_agent_file, AgentFileCellView.class);
								} else if (agentMessage instanceof TypingIndicatorItem) {
									AgentDetails agent = ((TypingIndicatorItem) agentMessage).agent;
									String agentName = agent.name;
									s_2 avatarState = AvatarStateFactory.create(agent);
									boolean bot = agent.bot;
									TypingIndicatorState cellState = new TypingIndicatorState(props, agentName, bot, avatarState,
											avatarRenderer);
									cell = new MessagingCell(typingIndicatorId, cellState, R.layout.messaging_cell_typing_indicator, TypingIndicatorView.class);
								} else if (agentMessage instanceof AgentTextMessage) {
									AgentTextMessage textMessage = (AgentTextMessage) agentMessage;
									String text = textMessage.text;
									AgentDetails agent = textMessage.agent;
									String agentName = agent.name;
									s_2 avatarState = AvatarStateFactory.create(agent);
									boolean bot = agent.bot;
									AgentMessageState cellState = new AgentMessageState(props, text, agentName, bot, avatarState,
											avatarRenderer);
									String id = textMessage.id;
									cell = new MessagingCell(id, cellState, R.layout.messaging_cell_agent_message, AgentMessageView.class);
								} else {
									cell = null;
								}
							} else if (item instanceof ResponseOptionsItem) {
								ResponseOptionsItem responseOptions = (ResponseOptionsItem) item;
								ArrayList options = responseOptions.options;
								ResponseOptionListener listener = new ResponseOptionListener(eventHandler, builder, responseOptions);
								ResponseOptionsState cellState = new ResponseOptionsState(options, listener, props);
								// cellFactory.stacked picks the stacked layout and view class for
								// response options; the state and listener are the same either
								// way.
								boolean stacked = cellFactory.stacked;
								String id = responseOptions.id;
								cell = stacked ? new MessagingCell(id, cellState, R.layout.messaging_cell_stacked_response_options, StackedResponseOptionsView.class)
										: new MessagingCell(id, cellState, R.layout.messaging_cell_response_options, ResponseOptionsView.class);
							} else if (item instanceof SystemItem) {
								SystemItem systemItem = (SystemItem) item;
								String text = systemItem.text;
								SystemMessageState cellState = new SystemMessageState(props, text);
								String id = systemItem.id;
								cell = new MessagingCell(id, cellState, R.layout.messaging_cell_system_message, SystemMessageView.class);
							} else {
								cell = null;
							}
							if (cell != null) {
								builtCells.add(cell);
							}
						}
						cellList = builtCells;
					}
					// Cells are pushed before the progress and banner updates, and an empty list
					// is pushed when there are no messages.
					messagingView.b.b(cellList);

					AlmostRealProgressBar progressBar = messagingView.a;
					Handler handler = progressBar.d;
					// The 200 ms delayed ProgressTask is posted only while the checked field is
					// null. The new task is assigned to that field in the same expression, so
					// later updates skip posting.
					if (progressBar.e == null) {
						handler.postDelayed(progressBar.e = new ProgressTask(16, progressBar), 200L);
					}

					ConnectionBanner banner = messagingView.c;
					// getAndSet stores the new connection state and returns the old one, so the
					// banner changes only on a transition; repeating the same state does nothing
					// visible.
					AtomicReference currentState = (AtomicReference) banner.state;
					ConnectionState connectionState = viewModel.connectionState;
					if (currentState.getAndSet(connectionState) != connectionState) {
						// Ordinals 0, 1 and 4 hide the banner; 2 shows connection_reconnecting
						// without retry; 3 shows connection_lost with the retry button; 5 shows
						// connection_lost without it; any higher ordinal leaves the banner as it
						// was. For example, going from 2 to 3 swaps the text and reveals the retry
						// button.
						int ordinal = connectionState.ordinal();
						if (ordinal != 0 && ordinal != 1) {
							View retryButton = (Button) banner.retryButton;
							TextView label = (TextView) banner.label;
							if (ordinal == 2) {
								label.setText(R.string.connection_reconnecting);
								retryButton.setVisibility(View.GONE);
								banner.show();
							} else if (ordinal == 3) {
								label.setText(R.string.connection_lost);
								retryButton.setVisibility(View.VISIBLE);
								banner.show();
							} else if (ordinal != 4) {
								if (ordinal == 5) {
									label.setText(R.string.connection_lost);
									retryButton.setVisibility(View.GONE);
									banner.show();
								}
							} else {
								banner.hide();
							}
						} else {
							banner.hide();
						}
					}
					// The retry action is replaced on every non-null update, even when the
					// connection state did not change.
					banner.retryAction = new RetryAction(2, eventListener, eventBuilder);
				}
				break;
			}
			// A non-null tooltip is shown as a Notice anchored to the notice_anchor view using its
			// text; null tooltips are ignored.
			case 1: { // Tooltip ViewModel
				Tooltip toolTipViewModel = (Tooltip) object;
				if (toolTipViewModel != null) {
					Notice.make(activity.findViewById(R.id.notice_anchor), toolTipViewModel.text, 0).show();
				}
				break;
			}
			// Any other viewType has invalidateOptionsMenu make the activity rebuild its options
			// menu.
			default: { // Action Bar ViewModel
				List actions = (List) object;
				activity.invalidateOptionsMenu();
			}
		}

	}
}
