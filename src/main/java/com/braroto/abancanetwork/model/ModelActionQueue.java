/*
 * Runs ModelAction objects one at a time, in arrival order, through a lazily created shared
 * instance, a queue bounded at ten and the runningQueue flag. addToQueue makes the queue each
 * action's status listener and enqueues it. It starts the action at once only when nothing is
 * running. notifyFinished removes the finished head and starts the next action. The head stays in
 * the queue while it executes, so the size counts the running action too.
 */
package com.braroto.abancanetwork.model;

import com.braroto.abancanetwork.utils.NetworkLog;

import java.util.concurrent.ArrayBlockingQueue;

public class ModelActionQueue implements ModelActionStatusListener {

	private static final String LOG_TAG = "ModelActionQueue";

	public static ModelActionQueue instance;
	
	public boolean runningQueue = false;
	
	public ArrayBlockingQueue<ModelAction> queue;
	
	public ModelActionQueue() {
		// Capacity is ten, and add on a full queue throws IllegalStateException, so an eleventh
		// pending action is rejected.
		queue = new ArrayBlockingQueue<ModelAction>(10);
	}
	
	public static ModelActionQueue getInstance() {
		if (instance == null)
			instance = new ModelActionQueue();
		return instance;
	}
	
	private void processNext(ModelAction action) {
		NetworkLog.warning(LOG_TAG,"ProcessNext: "+queue.size());
		this.runningQueue=true;
		action.execute();
	}
	
	public void addToQueue(ModelAction action) {
		action.setStatusListener(this);
		NetworkLog.warning(LOG_TAG,"Appending new ModelAction ");
		// An empty queue means nothing is running, so the flag is cleared before the new action is
		// added and becomes the head.
		if (queue.size()==0)
			runningQueue=false;
		queue.add(action);
		if (runningQueue==false)
			processNext(action);
	}
	
	public void cancelQueue() {
		NetworkLog.warning(LOG_TAG,"cancel Queue");
		queue.clear();
		runningQueue=false;
	}
	
	@Override
	public void notifyFinished(ModelAction action) {
		NetworkLog.warning(LOG_TAG,"ModelAction execution Finished");
		// A finish report from any action other than the current head is ignored and leaves the
		// queue and flag unchanged.
		if (queue.size()>0 && queue.peek()!=action)
			return;
		if (queue.size()>0) {
			// The head is removed as the finished action once it matches the action argument.
			queue.remove();
			if (queue.size()>0) {
				NetworkLog.warning(LOG_TAG,"Pending ModelAction execution, execute next");
				processNext(queue.element());
			}
			else {
				NetworkLog.warning(LOG_TAG,"No pending ModelAction executions, finish loop");
				runningQueue=false;
			}
		}
		else
			runningQueue=false;
	}
}
